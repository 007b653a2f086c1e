/*
 * Acts as the cancel button of the delete-confirmation popup: it closes the popup and deletes
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final RegisterXiuxianfuwuActivity activity;

    DialogDismissListener(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteConfirmPopup.dismiss();
    }
}
