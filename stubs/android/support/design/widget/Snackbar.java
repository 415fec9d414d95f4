// Stand-in for the Android Design Support Library's Snackbar: a bar with the text and an action
// button at the bottom of the screen, gone after its duration or when dismissed.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;
    private final Runnable dismissal = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        bar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** The bar goes into the screen's content frame, or the outermost frame above the view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup frame = null;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof FrameLayout) {
                frame = (ViewGroup) v;
                if (((View) v).getId() == android.R.id.content) {
                    break;
                }
            }
        }
        return new Snackbar(frame != null ? frame : (ViewGroup) view.getRootView(), text, duration);
    }

    /**
     * The library hides the action when the text is empty or the listener is null. This stub still
     * adds the button, and its click then throws NullPointerException.
     */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(text);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        // The bar is added at once, so several can show together, whereas the library queues
        // snackbars and shows one at a time.
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            bar.postDelayed(dismissal, duration == LENGTH_LONG ? 2750 : 1500);
        }
    }

    public void dismiss() {
        bar.removeCallbacks(dismissal);
        parent.removeView(bar);
    }
}
