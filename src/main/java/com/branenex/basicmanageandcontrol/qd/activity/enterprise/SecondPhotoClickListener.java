/*
 * Tapping the second photo slot passes token 1 to showDeletePicDialog, but only when
 * attachmentTokens holds at least two tokens; otherwise the tap does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SecondPhotoClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    SecondPhotoClickListener(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.attachmentTokens.length > 1) {
            this.activity.showDeletePicDialog(this.activity.attachmentTokens[1]);
        }
    }
}
