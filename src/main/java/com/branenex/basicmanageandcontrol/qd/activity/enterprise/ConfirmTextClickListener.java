package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirm button of deleteImagePopup. It closes the popup first, then deletes the attachment named
 * by the text given at construction.
 */
class ConfirmTextClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;
    private final String text;

    ConfirmTextClickListener(RegisterSqxfzActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.deleteImagePopup.dismiss();
        activity.deleteAttachment(text);
    }
}
