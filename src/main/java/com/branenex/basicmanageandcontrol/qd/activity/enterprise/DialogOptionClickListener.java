package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * This is the confirm option of the delete popup. pkid is fixed when the listener is created
 * and is passed to deleteAttachment.
 */
class DialogOptionClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;
    private final String pkid;

    DialogOptionClickListener(RegisterJiayouzActivity registerJiayouzActivity, String pkid) {
        this.activity = registerJiayouzActivity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed before the deletion starts.
        this.activity.deletePopup.dismiss();
        this.activity.deleteAttachment(this.pkid);
    }
}
