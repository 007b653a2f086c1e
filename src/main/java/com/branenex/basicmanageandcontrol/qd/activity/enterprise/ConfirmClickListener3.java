/*
 * Confirm action of picDeletePopup: closes the popup, then asks the activity to delete the
 * attachment whose pkid was captured when this listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

    class ConfirmClickListener3 implements View.OnClickListener {
    final RegisterTzsActivity activity;
    private final String pkid;

    ConfirmClickListener3(RegisterTzsActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.deleteAttachment(pkid);
    }
}
