package com.elmetix.uxplorer;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * One tab: the listing of one folder, keyed by its tab id.
 */
public class BrowserFragment extends Fragment implements AbsListView.OnScrollListener {

    /**
     * This is shared by every tab and is set again whenever any tab builds its view.
     */
    static MainActivity mainActivity;
    /**
     * These flags are static, so they apply to all tabs at once.
     */
    static boolean selectionMode = false, cardStyle = false, headersVisible = true, fastScroll = true, reuseViews = false;

    ListView listView;
    TextView statusText;
    ProgressBar progressBar;
    String path;
    long tabId;
    String child;
    ArrayList<File> fileList;
    long[] counts;
    FileListLoadTask loadTask;

    /**
     * The folder, the tab id and the entry to scroll to (or null) are kept in the arguments.
     */
    static BrowserFragment create(String path, long tabId, String child) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        // The tab id is stored under "tag", the key the click listener rewrites when a folder is
        // entered.
        args.putLong("tag", tabId);
        args.putString("child", child);
        fragment.setArguments(args);
        // onCreateView reads these fields, not the arguments, so both must be kept in step.
        fragment.path = path;
        fragment.tabId = tabId;
        fragment.child = child;
        return fragment;
    }

    Bundle getState() {
        return getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.browser_tab, container, false);
        listView = (ListView) view.findViewById(R.id.bt_lv);
        statusText = (TextView) view.findViewById(R.id.bt_status);
        progressBar = (ProgressBar) view.findViewById(R.id.bt_pb);
        statusText.setText(getResources().getString(R.string.ma_tv_rl_status_text) + mainActivity.selectedItems.size());
        listView.setFastScrollEnabled(fastScroll);
        listView.setOnScrollListener(this);
        // Every view build starts a new listing; the task cancels any listing still running.
        new FileListLoadTask(this, new File(path)).execute();
        return view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The first visible row is kept per tab id. After entering a folder the id is new, so the
        // old entry is left behind.
        mainActivity.scrollPositions.put(tabId, firstVisibleItem);
    }

    /**
     * True once the tab's view exists, so that a listing has a list to show in.
     */
    boolean isReady() {
        // listView is set only in onCreateView; before that, reload does nothing.
        return listView != null;
    }

    void reload() {
        if (isReady()) {
            new FileListLoadTask(this, new File(path)).execute();
        }
    }

    /**
     * Stops the listing that is running, if any.
     */
    void close() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * Ends selection mode: every checked row is unchecked and the check boxes are hidden.
     */
    void clearSelection() {
        selectionMode = false;
        // The loop walks a copy, so changes to itemHolders during the loop do not disturb it.
        for (FileItemHolder holder : new ArrayList<>(mainActivity.itemHolders.values())) {
            holder.deselectItem();
            holder.resetStyle();
        }
        mainActivity.selectedItems.clear();
        // statusText is null until the view is built.
        if (statusText != null) {
            statusText.setText(getResources().getString(R.string.ma_tv_rl_status_text) + "0");
        }
    }

    /**
     * A folder above the mount point this tab lies in is out of reach.
     */
    boolean isRestricted(File file) {
        for (File mount : mainActivity.mountPoints) {
            // Example: a tab in /storage/sd with mount /storage/sd. /storage is restricted because
            // the mount lies inside it; /storage/sd itself and folders below it are not.
            if (isInside(path, mount.getAbsolutePath()) && isInside(mount.getAbsolutePath(), file.getAbsolutePath())
                    && !mount.getAbsolutePath().equals(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInside(String path, String folder) {
        return path.equals(folder) || path.startsWith(folder.endsWith("/") ? folder : folder + "/");
    }

    /**
     * Returns {files, directories} of the last listing, or null before the first one.
     */
    long[] getCounts() {
        return counts;
    }

    /**
     * The type that the file name's extension stands for, or any type when it is unknown.
     */
    static String getMimeType(Uri uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : "*/*";
    }

    /**
     * Adds every entry below the folder, each folder before its contents.
     */
    static void collectFilesRecursive(ArrayList list, File folder) {
        File[] children = folder.listFiles();
        // listFiles gives null for a non-folder or an unreadable one, and such a folder adds
        // nothing.
        if (children == null) {
            return;
        }
        for (File child : children) {
            list.add(child);
            if (child.isDirectory()) {
                collectFilesRecursive(list, child);
            }
        }
    }
}
