/*
 * Closes the activity's delete-confirmation popup without deleting anything; it is the cancel side
 * of the pair with ConfirmDeleteListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    CancelDeleteListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deletePopup.dismiss();
    }
}
