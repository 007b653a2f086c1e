package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

/**
 * Confirm button of the picture delete popup. It closes the popup, then deletes the attachment
 * whose id was bound at construction.
 */
class DialogConfirmListener implements View.OnClickListener{

    final RegisterMemberActivity activity;
    private final String value;

    DialogConfirmListener(RegisterMemberActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.deleteAttachment(value);
    }
}
