package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * Confirm option of the delete popup. It closes the popup, then passes the pkid fixed at
 * construction to logoffPhoto.
 */
class GzdjdjxxDialogOptionClickListener implements View.OnClickListener{
    private final String pkid;
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxDialogOptionClickListener(RegisterGzdjdjxxActivity registerActivity, String pkid) {
        activity = registerActivity;
        this.pkid = pkid;
    }
    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.logoffPhoto(pkid);
    }
}
