/*
 * Face-alignment choice of the hotel verification dialog: it closes yzmPopup and then starts
 * FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

// Verification dialog: face alignment
class HotelFaceAlignClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelFaceAlignClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // Android delivers the result to onActivityResult with requestCode 666666, which is how
        // this return is told apart from the other launches.
        activity.startActivityForResult(
                intent, 666666);
    }
}
