/*
 * Builds a plain-text e-mail intent holding the app version, the version code and the exception,
 * then opens a chooser so the user picks a mail app; ErrorDialog attaches it as its Report button.
 */
package com.elmetix.uxplorer;

import android.content.DialogInterface;
import android.content.Intent;

/*
 * Sends the exception by e-mail as a bug report.
 */
class BugReportListener implements DialogInterface.OnClickListener {
    final ErrorDialog owner;
    final Exception exception;

    BugReportListener(ErrorDialog exceptionDialog,Exception e) {
        owner = exceptionDialog;
        exception = e;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int  which) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"bugreports@mail.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "UXplorer (Bug/Suggestion)");
        // The exception is appended through its toString form after the two version strings.
        sendIntent.putExtra(Intent.EXTRA_TEXT,"Application version : "+owner.builder.getContext().getResources().getString(R.string.application_version)
                +"\n"+"Version Code : "+owner.builder.getContext().getResources().getString(R.string.application_version_code)+
                "\n\n"+"StackTrace -> \n\n"+exception
        );

        // The context comes from the owning dialog's builder, the only context this listener can
        // reach.
        owner.builder.getContext().startActivity(Intent.createChooser(sendIntent, "Send E-Mail"));
    }
}
