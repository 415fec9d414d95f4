// Stand-in for the Android Support Library's AlertDialog: its Builder is the framework builder.
package android.support.v7.app;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AlertDialog {

    /**
     * create() gives a framework AlertDialog, unlike the library.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        /** Shows the view with the given spacing around it, in pixels. */
        public Builder setView(View view, int left, int top, int right, int bottom) {
            FrameLayout frame = new FrameLayout(getContext());
            frame.setPadding(left, top, right, bottom);
            frame.addView(view);
            setView(frame);
            return this;
        }
    }
}
