/*
 * Wraps an AppCompat AlertDialog.Builder: the constructor sets title and message, addButton and
 * addReportButton add the positive and neutral buttons, and show builds and displays the dialog.
 * Buttons must therefore be added before show.
 */
package com.elmetix.uxplorer;

import android.content.Context;
import android.content.DialogInterface;

/*
 * Error alert with optional buttons and a bug report button.
 */
public class ErrorDialog {
    android.support.v7.app.AlertDialog.Builder builder;

    ErrorDialog(Context ctx,String title,String message){
        builder = new android.support.v7.app.AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(message);

    }
    public void show(){
        if(builder != null) {
            builder.create().show();
        }
    }
    public void addReportButton(Exception e){
        builder.setNeutralButton("Report", new BugReportListener(this,e));
    }
    public void addButton(String title,DialogInterface.OnClickListener listener){
        // A null title or listener leaves the dialog without a positive button.
        if(title != null && listener != null) {
            builder.setPositiveButton(title, listener);
        }
    }

}
