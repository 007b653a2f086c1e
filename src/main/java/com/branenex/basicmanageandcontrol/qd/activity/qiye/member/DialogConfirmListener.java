/*
 * Confirm button of the picture-delete popup: it closes the popup, then asks
 * RegisterMemberActivity to delete the attachment whose pkid was fixed when this listener was
 * created.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener{

    final RegisterMemberActivity activity;
    private final String pkid;

    DialogConfirmListener(RegisterMemberActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.deleteAttachment(pkid);
    }
}
