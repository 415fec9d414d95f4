// Stand-in for the Android Design Support Library's TabLayout: a strip with one tab per page of a
// ViewPager, titled by the adapter and kept in step with the pager.
package android.support.design.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        final TextView view;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 12, 24, 12);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(Tab.this);
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return view.getText();
        }

        public int getPosition() {
            return tabs.indexOf(this);
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager pager) {
        viewPager = pager;
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                populateFromPager();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                if (position < tabs.size() && tabs.get(position) != selected) {
                    selectTab(tabs.get(position));
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllViews();
        tabs.clear();
        selected = null;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            Tab tab = new Tab().setText(viewPager.getAdapter().getPageTitle(i));
            tabs.add(tab);
            addView(tab.view);
        }
        if (!tabs.isEmpty()) {
            selectTab(tabs.get(Math.min(viewPager.getCurrentItem(), tabs.size() - 1)));
        }
    }

    void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        markSelected(tab);
        // Each listener here gets onTabUnselected and then onTabSelected in turn. The library
        // instead tells every listener about the unselected tab first, and only then every
        // listener about the selected one.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
        viewPager.setCurrentItem(tab.getPosition());
    }

    private void markSelected(Tab tab) {
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
            t.view.setBackgroundColor(t == tab ? Color.LTGRAY : Color.TRANSPARENT);
        }
        selected = tab;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.getPosition() : -1;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** Marks the tab at the position as the selected one, without telling the listeners. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // The library only moves the indicator and the text state here. This stub changes the
        // selected tab itself, so getSelectedTabPosition follows it, and a later click on that tab
        // counts as a reselect; positionOffset and updateSelectedText are ignored.
        if (position >= 0 && position < tabs.size()) {
            markSelected(tabs.get(position));
        }
    }
}
