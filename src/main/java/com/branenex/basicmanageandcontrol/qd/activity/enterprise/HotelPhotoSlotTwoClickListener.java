/*
 * Second photo slot of the hotel form: a press asks the activity to show its delete dialog for
 * oldFileIds[1].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HotelPhotoSlotTwoClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelPhotoSlotTwoClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The length check skips the press when fewer than two ids exist, so no
        // ArrayIndexOutOfBoundsException is thrown.
        if (activity.oldFileIds.length > 1) {
            activity.showDeleteImageDialog(activity.oldFileIds[1]);
        }
    }
}
