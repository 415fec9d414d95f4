package com.elmetix.uxplorer;

import android.content.Context;
import android.content.DialogInterface;

/*
 * Error alert with optional buttons and a bug report button.
 */
public class ErrorDialog {
    android.support.v7.a.af builder;

    ErrorDialog(Context ctx,String title,String message){
        builder = new android.support.v7.a.af(ctx);
        builder.a(title);
        builder.b(message);

    }
    public void show(){
        if(builder != null) {
            builder.b().show();
        }
    }
    public void addReportButton(Exception e){
        builder.c("Report", new BugReportListener(this,e));
    }
    public void addButton(String title,DialogInterface.OnClickListener listener){
        // A null title or listener silently adds no button.
        if(title != null && listener != null) {
            builder.a(title, listener);
        }
    }

}
