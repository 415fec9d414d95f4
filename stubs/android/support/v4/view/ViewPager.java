// Stand-in for the Android Support Library's ViewPager: a frame that keeps a page for each of its
// adapter's items and shows the page of its current item.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private final ArrayList<Object> pages = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter pagerAdapter) {
        adapter = pagerAdapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                populate();
            }
        });
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Out-of-range items are clamped to the first or last page. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showCurrent();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    /** Every page is kept here, whatever the limit. */
    public void setOffscreenPageLimit(int limit) {
    }

    /** Drops the pages the adapter no longer holds, makes the new ones and shows the current. */
    private void populate() {
        for (Object page : new ArrayList<>(pages)) {
            if (adapter.getItemPosition(page) == PagerAdapter.POSITION_NONE) {
                pages.remove(page);
                // Position 0 is always passed here, whereas the library passes the page's own
                // position.
                adapter.destroyItem(this, 0, page);
            }
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object page = adapter.instantiateItem(this, i);
            if (!pages.contains(page)) {
                pages.add(page);
            }
        }
        int last = adapter.getCount() - 1;
        if (currentItem > last && last >= 0) {
            setCurrentItem(last);
        } else {
            showCurrent();
        }
    }

    private void showCurrent() {
        for (Object page : pages) {
            View view = adapter.getView(page);
            if (view != null) {
                view.setVisibility(adapter.getItemPosition(page) == currentItem ? VISIBLE : GONE);
            }
        }
    }
}
