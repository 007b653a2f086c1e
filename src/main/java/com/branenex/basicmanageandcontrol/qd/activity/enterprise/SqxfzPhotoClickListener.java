/*
 * Click handler that asks RegisterSqxfzActivity to show its delete-image dialog for the first
 * entry of fileList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SqxfzPhotoClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;

    SqxfzPhotoClickListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty fileList makes the click a no-op.
        if (activity.fileList.length > 0) {
            activity.showDeleteImageDialog(activity.fileList[0]);
        }
    }
}
