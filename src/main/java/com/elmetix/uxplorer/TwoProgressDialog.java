/*
 * Builds a non-cancelable, untitled Dialog from an inflated layout with a title, a message and two
 * labelled progress bars with status text, and keeps the current value and maximum for each bar.
 * Callers set a maximum and then report absolute progress, which the bars show as a whole
 * percentage of that maximum. Back presses and outside touches are disabled, so the dialog closes
 * through the cancel button's CancelClickListener or through dismiss.
 */
package com.elmetix.uxplorer;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/*
 * Dialog with a primary and a secondary progress bar.
 */
public class TwoProgressDialog {
    ProgressBar primaryBar,secondaryBar;
    TextView primaryStatus,secondaryStatus,titleView,messageView,primaryLabel,secondaryLabel;
    Button cancelButton;
    Context context;
    Dialog dialog;
    /**
     * Both maximums default to 100; progress is held as a float so the division in the setters is
     * floating point.
     */
    long primaryMax=100,secondaryMax=100;
    float primaryProgress = 0,secondaryProgress=0;

    TwoProgressDialog(Context ctx){
        context = ctx;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_two_progress_bars, null);
        titleView = (TextView)v.findViewById(R.id.d_pd_title);
        messageView = (TextView)v.findViewById(R.id.d_pd_message);
        primaryBar = (ProgressBar)v.findViewById(R.id.d_pd_pb_primary);
        secondaryBar = (ProgressBar)v.findViewById(R.id.d_pd_pb_secondary);
        primaryStatus = (TextView)v.findViewById(R.id.d_pd_pb_primary_status);
        secondaryStatus = (TextView)v.findViewById(R.id.d_pd_pb_secondary_status);
        primaryLabel = (TextView)v.findViewById(R.id.d_pd_pb_primary_tv);
        secondaryLabel = (TextView)v.findViewById(R.id.d_pd_pb_secondary_tv);
        cancelButton = (Button)v.findViewById(R.id.d_pd_bt_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // requestFeature has to run before setContentView, as the Window API requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
    }
    public long getPrimaryProgress(){
        return (long)primaryProgress;
    }
    /**
     * Setting a max also resets the stored progress to 0, so set it before reporting progress; the
     * status then reads, for example, "0/250".
     */
    public void setPrimaryMax(long max){
        primaryMax = max;
        primaryProgress = 0;
        primaryStatus.setText((int)primaryProgress+"/"+primaryMax);
    }
    public void setTitle(String title){
        titleView.setText(title);
    }
    public long getSecondaryProgress(){
        return (long)secondaryProgress;
    }
    public void setPrimaryProgress(long n){
        primaryProgress = n;
        // Shown as a percentage: with max 250 and n 50, 50/250*100 = 20, so the status reads
        // "20/100" and the bar gets 20. A max of 0 gives Infinity or NaN, which the int cast turns
        // into Integer.MAX_VALUE or 0.
        primaryStatus.setText((int)((primaryProgress / primaryMax)*100f)+"/100");
        primaryBar.setProgress((int)((primaryProgress / primaryMax)*100f));
    }
    public void setMessage(String message){
        messageView.setText(message);
    }
    public void show(){
        // Width, height and an 80% dim are copied onto the window's existing attributes and
        // applied after show, so the dialog spans the full width at its content height.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.8f;
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
    public void setSecondaryMax(long max){
        secondaryMax = max;
        secondaryProgress = 0;
        secondaryStatus.setText((int)secondaryProgress+"/"+secondaryMax);
    }
    public void setPrimaryLabel(String s){
        primaryLabel.setText(s);
    }
    public void dismiss(){
        if(dialog != null) {
            dialog.dismiss();
        }
    }
    public void setSecondaryProgress(long n){
        secondaryProgress = n;
        // Unlike the primary status, this shows raw counts, for example "Done 3/10", while the bar
        // still receives the percentage, 30.
        secondaryStatus.setText("Done "+(int)secondaryProgress+"/"+secondaryMax);
        secondaryBar.setProgress((int)((secondaryProgress / secondaryMax)*100f));
    }
}
