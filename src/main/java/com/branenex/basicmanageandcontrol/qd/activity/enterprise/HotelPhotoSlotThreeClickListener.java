/*
 * Third photo slot of the hotel form: a press asks the activity to show its delete dialog for
 * oldFileIds[2].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HotelPhotoSlotThreeClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelPhotoSlotThreeClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The length check skips the press when fewer than three ids exist, so no
        // ArrayIndexOutOfBoundsException is thrown.
        if (activity.oldFileIds.length > 2) {
            activity.showDeleteImageDialog(activity.oldFileIds[2]);
        }
    }
}
