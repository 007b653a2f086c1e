/*
 * Tapping the first photo slot asks to delete its attachment. When attachmentTokens holds at least
 * one token, token 0 goes to showDeletePicDialog; otherwise the tap does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FirstPhotoClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    FirstPhotoClickListener(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.attachmentTokens.length > 0) {
            this.activity.showDeletePicDialog(this.activity.attachmentTokens[0]);
        }
    }
}
