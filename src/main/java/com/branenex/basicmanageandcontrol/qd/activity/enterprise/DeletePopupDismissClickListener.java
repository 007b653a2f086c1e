/*
 * Click handler that only dismisses the activity's deleteImagePopup and deletes nothing. Deleting
 * is done by ConfirmTextClickListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DeletePopupDismissClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;

    DeletePopupDismissClickListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteImagePopup.dismiss();
    }
}
