/*
 * Asks the activity to delete the third attachment in fileList when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LedPhotoThreeClickListener implements View.OnClickListener {
    final RegisterLedActivity activity;

    LedPhotoThreeClickListener(RegisterLedActivity registerLedActivity) {
        this.activity = registerLedActivity;
    }

    @Override
    public void onClick(View view) {
        // fileList[2] exists only when the length is at least 3, so with two files the click does
        // nothing.
        if (this.activity.fileList.length > 2) {
            this.activity.deleteAttachment(this.activity.fileList[2]);
        }
    }
}
