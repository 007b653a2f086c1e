/*
 * Click handler for RegisterSqxfzActivity that offers to delete the third entry of fileList
 * through showDeleteImageDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterSqxfzPhotoThreeListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzPhotoThreeListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The length must be above 2 for index 2 to exist. With fewer entries the click does
        // nothing.
        if (this.activity.fileList.length > 2) {
            this.activity.showDeleteImageDialog(this.activity.fileList[2]);
        }
    }
}
