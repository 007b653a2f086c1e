package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

    class ConfirmClickListener3 implements View.OnClickListener {
    final RegisterTzsActivity activity;
    /**
     * Fixed at construction and handed to deleteAttachment when the user confirms.
     */
    private final String message;

    ConfirmClickListener3(RegisterTzsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the deletion starts.
        activity.picDeletePopup.dismiss();
        activity.deleteAttachment(message);
    }
}
