/*
 * Dismisses the owning TwoProgressDialog's dialog when its cancel button is tapped; the listener
 * does nothing else.
 */
package com.elmetix.uxplorer;

import android.view.View;

/*
 * Button click to dismiss the progress dialog.
 */
class CancelClickListener implements View.OnClickListener {
    final TwoProgressDialog dialog;

    CancelClickListener(TwoProgressDialog progressDialog) {
        dialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
