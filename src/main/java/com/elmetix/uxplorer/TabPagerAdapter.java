/*
 * Backs the ViewPager of browser tabs with three parallel lists, fragments, paths and tags, where
 * index i of each describes tab i. addTab appends to all three, removeTab removes the same index
 * from all three, and updateTab rewrites the path and tag of the tab selected in the TabLayout and
 * renames that tab. The pager takes its count and pages from fragments, while tags let callers
 * find a tab's index by its numeric key. Methods are synchronized on the adapter so list changes
 * and reads do not interleave.
 */
package com.elmetix.uxplorer;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/*
 * Pager adapter holding one browser fragment per tab, with the tab's path and tag.
 */
public class TabPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    android.support.v4.app.FragmentManager fragmentManager;
    ArrayList<BrowserFragment> fragments = new ArrayList<>();
    /**
     * Raw lists: paths holds String and tags holds Long, and both are cast on read, so any other
     * element type would throw ClassCastException there.
     */
    ArrayList paths = new ArrayList();
    ArrayList tags = new ArrayList();
    Context context;
    ViewPager viewPager;
    public TabPagerAdapter(android.support.v4.app.FragmentManager fm,ViewPager pager,Context ctx) {
        super(fm);
        fragmentManager = fm;
        context = ctx;
        viewPager = pager;
    }

    /**
     * Returns the index of the tab whose tag equals tag, or -1 when no tab has it; a null tag never
     * matches.
     */
    public synchronized int findPositionByTag(Long tag) {
       // Linear scan where the first match wins, so duplicate tags resolve to the lowest index.
       for (int i=0; i < tags.size(); i++)
           if (((Long) tags.get(i)).equals(tag))
              return i;
       return -1;
       }

    // item position; POSITION_NONE means the fragment is no longer present
    @Override
    public synchronized int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop pages whose fragment was removed from the list.
        int index = fragments.indexOf(object);

        if (index == -1)
            return POSITION_NONE;
        else
            return index;
        }
    // item for a position
    @Override
    public BrowserFragment getItem(int position) {
        // The pager calls this when it needs a page; it returns the stored fragment instead of
        // building a new one.
        return getFragment(position);
        }
    public synchronized void addTab(BrowserFragment browser, String path,Long tag) {
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Appending to all three lists keeps their indexes aligned; an exception is shown in
            // an error dialog with a Report button rather than thrown to the caller.
            try {
                fragments.add(browser);
                paths.add(path);
                tags.add(tag);
            }catch(Exception e){
                ErrorDialog dialog = new ErrorDialog(context,"Error!",e.getMessage()+"\n"+e.getCause());
                dialog.addButton("Ok", new TabAddErrorListener(this));
                dialog.addReportButton(e);
                dialog.show();
            } finally {
                transaction.commit();
            }
        }
    public synchronized void updateTab(File f,Long tag,TabLayout layout){
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        try {
            // The selected tab's index is used for both lists, so the TabLayout selection must
            // match the pager page; with no tab selected the index is -1, set throws, and the user
            // gets a toast and an error dialog.
            paths.set(layout.getSelectedTabPosition(), f.getAbsolutePath());
            tags.set(layout.getSelectedTabPosition(),tag);
            layout.getTabAt(layout.getSelectedTabPosition()).setText(f.getName());

        }catch(Exception e){
            Toast.makeText(context,"Unable to change dirs.",Toast.LENGTH_LONG).show();
            ErrorDialog dialog = new ErrorDialog(context,"Error!",e.getMessage()+"\n"+e.getCause());
            dialog.addButton("Ok", new TabDirErrorListener(this));
            dialog.addReportButton(e);
            dialog.show();
        } finally {
            transaction.commit();
        }
    }
    // page count
    @Override
    public synchronized int getCount() {
        // The count follows fragments; paths and tags are kept at the same size by addTab and
        // removeTab.
        return fragments.size();
    }
    // page title
    @Override
    public synchronized CharSequence getPageTitle(int position){
        // The title is the last path element: "/storage/docs" gives "docs".
        return new File((String)paths.get(position)).getName();
    }
    /**
     * Returns the first fragment whose isVisible() is true, or null when none is.
     */
    public synchronized BrowserFragment getActiveFragment(){
        for(BrowserFragment a : fragments){
            if(a.isVisible()){
                return a;
            }
        }
        return null;
    }
    public synchronized BrowserFragment getFragment(int position){
        return fragments.get(position);
    }
    public synchronized void removeTab(int position){
        // Positions outside the list, including the -1 from findPositionByTag, are ignored without
        // a message.
        if(position > -1 && position < fragments.size()) {
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            try {
                // On these lists remove(position) resolves to the index overload, so the same tab
                // is dropped from each list.
                fragments.remove(position);
                paths.remove(position);
                tags.remove(position);

            }catch(Exception e){
                ErrorDialog dialog = new ErrorDialog(context,"Error!",e.getMessage()+"\n"+e.getCause());
                dialog.addButton("Ok", new TabRemoveErrorListener(this));
                dialog.addReportButton(e);
                dialog.show();
            } finally {
                transaction.commit();
            }
        }
    }
}
