/*
 * Holds the views of one list row together with the file it shows, and switches the row between
 * its plain, checkable and checked looks. The constructor fills the extension label once from the
 * file. selectItem, deselectItem, showCheckBox and resetStyle change the check box, the flipper
 * page and the card colour, and applyCardStyle sets the card's elevation.
 */
package com.elmetix.uxplorer;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;

/**
 * The views of one row of a folder listing, and the file it shows.
 */
class FileItemHolder {

    final ViewFlipper flipper;
    final CardView card;
    final ImageView icon;
    final LinearLayout extensionLayout;
    final TextView title, subtitle, extension;
    final CheckBox checkBox;
    final ImageButton menuButton;
    final View divider;
    final File file;
    final Context context;

    FileItemHolder(ViewFlipper flipper, CardView card, ImageView icon, LinearLayout extensionLayout, TextView title,
                   TextView subtitle, TextView extension, CheckBox checkBox, ImageButton menuButton, View divider,
                   File file, Context context) {
        this.flipper = flipper;
        this.card = card;
        this.icon = icon;
        this.extensionLayout = extensionLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.extension = extension;
        this.checkBox = checkBox;
        this.menuButton = menuButton;
        this.divider = divider;
        this.file = file;
        this.context = context;
        // Example: "photo.tar.gz" gives "gz". A dot at index 0, as in ".nomedia", counts as no
        // extension, so that entry shows "DIR" for a folder and nothing for a file.
        int dot = file.getName().lastIndexOf('.');
        extension.setText(dot > 0 ? file.getName().substring(dot + 1) : file.isDirectory() ? "DIR" : "");
    }

    CheckBox getCheckBox() {
        return checkBox;
    }

    ImageView getIcon() {
        return icon;
    }

    ImageButton getMenuButton() {
        return menuButton;
    }

    TextView getTitleView() {
        return title;
    }

    TextView getSubtitleView() {
        return subtitle;
    }

    /**
     * A checked row shows its type header over the icon and a highlight.
     */
    void selectItem() {
        checkBox.setChecked(true);
        flipper.setDisplayedChild(1);
        card.setBackgroundColor(context.getResources().getColor(R.color.selected));
    }

    void deselectItem() {
        checkBox.setChecked(false);
        flipper.setDisplayedChild(0);
        card.setBackgroundColor(Color.WHITE);
    }

    void showCheckBox() {
        checkBox.setVisibility(View.VISIBLE);
    }

    /**
     * Back to a plain row: no check box, no highlight.
     */
    void resetStyle() {
        // Unchecking comes first, so a check box that is hidden is never left checked.
        deselectItem();
        checkBox.setVisibility(View.GONE);
    }

    void applyCardStyle(boolean cardStyle) {
        // Zero elevation flattens the card into a plain row when card style is off.
        card.setCardElevation(cardStyle ? context.getResources().getDimension(R.dimen.cardview_default_elevation) : 0);
    }
}
