/*
 * Closes RegisterNopersonClubActivity when the bound view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class NopersonCloseClickListener implements View.OnClickListener {

    final RegisterNopersonClubActivity nopersonActivity;

    NopersonCloseClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // No result is set here, so a caller that used startActivityForResult receives
        // RESULT_CANCELED.
        nopersonActivity.finish();
    }
}
