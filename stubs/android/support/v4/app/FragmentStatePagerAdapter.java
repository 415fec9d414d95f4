// Stand-in for the Android Support Library's FragmentStatePagerAdapter: the pager's pages are
// fragments, added to the pager's frame when they first show and removed when they leave the
// adapter.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (!fragment.isAdded()) {
            fragmentManager.manager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is removed at once and its state dropped, whereas the library saves it.
        fragmentManager.manager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public View getView(Object object) {
        return ((Fragment) object).getView();
    }
}
