/*
 * Tapping the third photo slot passes token 2 to showDeletePicDialog, but only when
 * attachmentTokens holds at least three tokens; otherwise the tap does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ThirdPhotoClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    ThirdPhotoClickListener(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.attachmentTokens.length > 2) {
            this.activity.showDeletePicDialog(this.activity.attachmentTokens[2]);
        }
    }
}
