/*
 * Click handler for RegisterSqxfzActivity that offers to delete the second entry of fileList
 * through showDeleteImageDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterSqxfzPhotoTwoListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzPhotoTwoListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The length must be above 1 for index 1 to exist. With zero or one entry the click does
        // nothing.
        if (this.activity.fileList.length > 1) {
            this.activity.showDeleteImageDialog(this.activity.fileList[1]);
        }
    }
}
