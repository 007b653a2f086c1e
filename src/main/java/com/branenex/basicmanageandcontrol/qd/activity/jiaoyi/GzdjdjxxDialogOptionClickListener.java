package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * Confirm option of the delete popup. It closes the popup, then passes the name fixed at
 * construction to logoffPhoto.
 */
class GzdjdjxxDialogOptionClickListener implements View.OnClickListener{
    private final String option;
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxDialogOptionClickListener(RegisterGzdjdjxxActivity registerActivity, String op) {
        activity = registerActivity;
        option = op;
    }
    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.logoffPhoto(option);
    }
}
