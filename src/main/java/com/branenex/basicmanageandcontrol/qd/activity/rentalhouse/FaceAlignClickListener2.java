package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener2 implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;

    FaceAlignClickListener2(RegisterRentalHouseActivity paramRegisterRentalHouseActivity) {
        this.activity = paramRegisterRentalHouseActivity;
    }

    public void onClick(View paramView) {
        // captchaDialog is closed first so it is no longer on screen when face alignment returns.
        this.activity.captchaDialog.dismiss();
        Intent localIntent = new Intent(this.activity.context,
                FacealignmentActivity.class);
        // The face alignment result comes back to the activity under request code 666666.
        this.activity.startActivityForResult(localIntent, 666666);
    }
}
