/*
 * Supplies the rows of a directory listing to a list view, one per File, with the parent directory
 * at position 0 and a placeholder appended at the end that renders as a blank, unclickable row so
 * the last entry can scroll clear. Each real row is inflated once, wrapped in a FileItemHolder and
 * registered by absolute path in both the local view cache and the activity's itemHolders map,
 * which the menu and selection listeners later read. Click, menu and checkbox listeners receive
 * this adapter and the row position, and resolve the file through files at that position.
 */
package com.elmetix.uxplorer;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class BrowserListAdapter extends BaseAdapter {

    /**
     * Listing shown by the adapter. The constructor appends the placeholder to this same list, so
     * the caller's list grows by one and getCount includes it.
     */
    ArrayList<File> files;
    LayoutInflater inflater;
    Context context;
    /**
     * Inflated rows keyed by absolute path. getView fills it and reads it back only when
     * BrowserFragment.reuseViews is set; the blank placeholder row is never stored.
     */
    HashMap<String, View> viewCache = new HashMap<>();
	final BrowserFragment owner;

    BrowserListAdapter(final BrowserFragment owner, Context context, ArrayList<File> files) {
		this.owner = owner;
        this.files = files;
        // This appended entry is what makes position files.size() - 1 the blank row in getView.
        this.files.add(new File("EMPTYFILE"));
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public synchronized File getFile(int position) {
        return files.get(position);
    }

    /**
     * Builds a three-character rwx string from the process's own access checks on the file, with a
     * dash for each denied right. A readable, writable, non-executable file gives "rw-". The
     * properties dialogs use this string.
     */
    String getPermissions(int position) {

        StringBuilder sb = new StringBuilder();

        if (files.get(position).canRead())
            sb.append("r");
        else
            sb.append("-");

        if (files.get(position).canWrite())
            sb.append("w");
        else
            sb.append("-");

        if (files.get(position).canExecute())
            sb.append("x");
        else
            sb.append("-");

        return sb.toString();

    }

    @Override
    public synchronized int getCount() {
        // The count includes the placeholder, so a folder with two entries plus the parent row
        // reports 4.
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    @Override
    public synchronized long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        final View v;

        // A cached row is returned without rebinding its title, icon or listeners. Only the card
        // style is reapplied, through the holder registered under the same path.
        if (BrowserFragment.reuseViews && viewCache.get(files.get(position).getAbsolutePath()) != null) {
            BrowserFragment.mainActivity.itemHolders.get(files.get(position).getAbsolutePath()).applyCardStyle(BrowserFragment.cardStyle);
            return viewCache.get(files.get(position).getAbsolutePath());
        } else {

            // Create a blank item to let scroll to bottom.
            if (position == files.size() - 1) {
                v = inflater.inflate(R.layout.blank_list_item, parent, false);
                v.setClickable(false);
                return v;
            } else {
                v = inflater.inflate(R.layout.file_view, parent, false);
                v.setLongClickable(true);
                viewCache.put(files.get(position).getAbsolutePath(), v);

                final FileItemHolder holder = new FileItemHolder((ViewFlipper) v.findViewById(R.id.fv_view_flipper),
                        (CardView) v.findViewById(R.id.file_view_cardview),
                        (ImageView) v.findViewById(R.id.file_view_iv),
                        (LinearLayout) v.findViewById(R.id.fv_ll),
                        (TextView) v.findViewById(R.id.file_view_tv_title),
                        (TextView) v.findViewById(R.id.file_view_tv_stitle), (TextView) v.findViewById(R.id.file_view_tv_file_extension),
                        (CheckBox) v.findViewById(R.id.file_view_checkbox), (ImageButton) v.findViewById(R.id.file_view_more),
                        v.findViewById(R.id.file_view_divider), files.get(position), owner.listView.getContext());
                BrowserFragment.mainActivity.itemHolders.put(files.get(position).getAbsolutePath(), holder);

                // Positions above 0 get their icon, subtitle, title and checkbox listener here;
                // position 0 is handled in the branch below.
                if (position > 0) {

                    // Because the placeholder takes the last slot, the last real row sits at size
                    // - 2. With [parent, a, b, placeholder], the row for b is at position 2.
                    if (position == files.size() - 2) {
                        holder.divider.setVisibility(View.GONE);
                    }

                    if (files.get(position).isFile()) {
                        holder.getIcon().setImageResource(R.drawable.ic_file);
                        holder.getSubtitleView().setText("File");
                    } else {
                        holder.getIcon().setImageResource(R.drawable.ic_folder);
                        // listFiles returns null when the folder can't be listed, and that case is
                        // shown as zero items.
                        if (owner.fileList.get(position).listFiles() != null)
                            holder.getSubtitleView().setText("Items : " + files.get(position).listFiles().length);
                        else
                            holder.getSubtitleView().setText("Items : 0");
                    }

                    // New rows follow the current mode, so rows inflated while selecting already
                    // show their checkbox.
                    if (BrowserFragment.selectionMode) {
                        holder.showCheckBox();
                    } else {
                        holder.resetStyle();
                    }

                    holder.getTitleView().setText(files.get(position).getName());

                    // When we change the state of this checkbox.
                    holder.getCheckBox().setOnCheckedChangeListener(new SelectionToggleListener(this, holder, position));

                }
                else if (position == 0) { /* Parent Directory Item */

                    holder.getIcon().setImageResource(R.drawable.ic_folder_parent);
                    holder.getTitleView().setText(files.get(position).getAbsolutePath());

                    holder.getSubtitleView().setText(owner.getResources().getString(R.string.pf_parent_dir_text));
                    holder.getCheckBox().setEnabled(false);
                    holder.getCheckBox().setVisibility(View.GONE);

                }

                // When we open the menu on this item.
                holder.getMenuButton().setOnClickListener(new ItemMenuClickListener(this, position, holder));

                // Selection is tracked by path. When a row for a checked, non-parent path is
                // rebuilt, the new holder is marked selected and replaces the old one in
                // selectedItems, so later toggles act on the row now visible.
                FileItemHolder prev = BrowserFragment.mainActivity.selectedItems.get(files.get(position).getAbsolutePath());

                /* Restore item state that has been selected by checking the selected map */
                if (prev != null) {
                    if (prev.getCheckBox().isChecked() && position > 0) {
                        holder.selectItem();
                        BrowserFragment.mainActivity.selectedItems.remove(files.get(position).getAbsolutePath());
                        BrowserFragment.mainActivity.selectedItems.put(files.get(position).getAbsolutePath(), holder);
                    }
                }

				v.setOnClickListener(new BrowserItemClickListener(this, position, holder));
				// This is the holder just stored under the same path.
				BrowserFragment.mainActivity.itemHolders.get(files.get(position).getAbsolutePath()).applyCardStyle(BrowserFragment.cardStyle);
				// Hide the divider on the last item.
				if (position == files.size() - 2) {
					BrowserFragment.mainActivity.itemHolders.get(files.get(position).getAbsolutePath()).divider.setVisibility(View.INVISIBLE);
				}
                // When headers are hidden, the row's flipper is removed from the layout.
                if (!BrowserFragment.headersVisible)
                    BrowserFragment.mainActivity.itemHolders.get(files.get(position).getAbsolutePath()).flipper.setVisibility(View.GONE);

            }
        }

        return v;

    }


}
