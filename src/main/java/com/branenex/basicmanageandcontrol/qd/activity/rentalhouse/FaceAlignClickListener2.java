/*
 * Dismisses the activity's captchaDialog and then starts FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener2 implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;

    FaceAlignClickListener2(RegisterRentalHouseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.captchaDialog.dismiss();
        Intent intent = new Intent(this.activity.context,
                FacealignmentActivity.class);
        // The result comes back to RegisterRentalHouseActivity.onActivityResult tagged with
        // request code 666666.
        this.activity.startActivityForResult(intent, 666666);
    }
}
