package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirms a deletion. It closes the popup first, then deletes the attachment named by message.
 */
class ConfirmClickListener implements View.OnClickListener {
    private final String message;
    final RegisterYaodianActivity activity;

    ConfirmClickListener(final RegisterYaodianActivity activity , final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        activity.deletePopup.dismiss();
        activity.deleteAttachment(message);
        
    }
}
