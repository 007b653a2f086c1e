/*
 * Asks the activity to delete the first attachment in fileList when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LedPhotoOneClickListener implements View.OnClickListener {
    final RegisterLedActivity activity;

    LedPhotoOneClickListener(RegisterLedActivity registerLedActivity) {
        this.activity = registerLedActivity;
    }

    @Override
    public void onClick(View view) {
        // The length check makes the click do nothing when fileList is empty, instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (this.activity.fileList.length > 0) {
            this.activity.deleteAttachment(this.activity.fileList[0]);
        }
    }
}
