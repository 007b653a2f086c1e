package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirms a deletion. It closes the popup first, then deletes the attachment whose pkid is given.
 */
class ConfirmClickListener implements View.OnClickListener {
    private final String pkid;
    final RegisterYaodianActivity activity;

    ConfirmClickListener(final RegisterYaodianActivity activity , final String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View view) {
        activity.deletePopup.dismiss();
        activity.deleteAttachment(pkid);
        
    }
}
