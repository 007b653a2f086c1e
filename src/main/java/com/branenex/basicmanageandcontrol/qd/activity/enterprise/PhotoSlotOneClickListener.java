/*
 * First photo slot of the hospital form: a press shows the delete dialog for fileIds[0].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class PhotoSlotOneClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    PhotoSlotOneClickListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty fileIds array makes the press do nothing instead of throwing an exception.
        if (activity.fileIds.length > 0) {
            activity.showDeleteDialog(activity.fileIds[0]);
        }
    }
}
