/*
 * Confirm action of the picture-delete popup: it closes picDeletePopup, then has the activity
 * delete the attachment whose pkid was fixed when this listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuleDialogConfirmListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    private final String pkid;

    YuleDialogConfirmListener(RegisterYuleActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.deleteAttach(pkid);
    }
}
