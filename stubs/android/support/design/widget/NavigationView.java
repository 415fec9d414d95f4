// Stand-in for the Android Design Support Library's NavigationView: lists the items of its menu
// resource and the ones added at run time, and tells its listener which one was chosen.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends ScrollView {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;
    private String shownItems = "";

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        PopupMenu holder = new PopupMenu(context, this);
        menu = holder.getMenu();
        // This stub throws NullPointerException when attrs is null, unlike the library, which also
        // accepts null attributes.
        int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            holder.getMenuInflater().inflate(menuRes, menu);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener itemListener) {
        listener = itemListener;
    }

    /** Rebuilds the rows whenever the menu's items have changed since they were last shown. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            items.append(menu.getItem(i).getItemId()).append(menu.getItem(i).getTitle()).append('\n');
        }
        if (!items.toString().equals(shownItems)) {
            shownItems = items.toString();
            rows.removeAllViews();
            for (int i = 0; i < menu.size(); i++) {
                final MenuItem item = menu.getItem(i);
                TextView row = new TextView(getContext());
                row.setText(item.getTitle());
                row.setPadding(32, 24, 32, 24);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener's return value is ignored here, whereas the library
                            // marks the item as checked when the listener returns true.
                            listener.onNavigationItemSelected(item);
                        }
                    }
                });
                rows.addView(row);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
