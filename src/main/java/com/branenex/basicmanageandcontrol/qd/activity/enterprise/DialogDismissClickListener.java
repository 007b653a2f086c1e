/*
 * Closes the activity's picture-delete dialog and does nothing else, so no attachment is deleted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    DialogDismissClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.picDeleteDialog.dismiss();
    }
}
