package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirm button of deleteImagePopup. It closes the popup first, then deletes the attachment named
 * by the pkid given at construction.
 */
class ConfirmTextClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;
    private final String pkid;

    ConfirmTextClickListener(RegisterSqxfzActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View view) {
        activity.deleteImagePopup.dismiss();
        activity.deleteAttachment(pkid);
    }
}
