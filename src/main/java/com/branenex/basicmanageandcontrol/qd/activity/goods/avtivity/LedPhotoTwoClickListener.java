/*
 * Asks the activity to delete the second attachment in fileList when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LedPhotoTwoClickListener implements View.OnClickListener {
    final RegisterLedActivity activity;

    LedPhotoTwoClickListener(RegisterLedActivity registerLedActivity) {
        this.activity = registerLedActivity;
    }

    @Override
    public void onClick(View view) {
        // fileList[1] exists only when the length is at least 2, so with one file the click does
        // nothing.
        if (this.activity.fileList.length > 1) {
            this.activity.deleteAttachment(this.activity.fileList[1]);
        }
    }
}
