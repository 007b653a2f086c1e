/*
 * Opens the delete popup for the second id in splitIds. The length check makes the click do
 * nothing when fewer than two ids exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DeleteSecondImageListener implements View.OnClickListener {

    final RegisterQitaActivity activity;

    DeleteSecondImageListener(RegisterQitaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.splitIds.length > 1) {
            activity.showDeletePopup(activity.splitIds[1]);
        }
    }
}
