/*
 * Option on yzmPopup2 that closes the popup and starts FacealignmentActivity for a result, so its
 * outcome reaches the activity's onActivityResult under request code 777777.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

    class OpenFaceAlignClickListener2 implements View.OnClickListener {
    final RegisterTzsActivity activity;

    OpenFaceAlignClickListener2(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        Intent in = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(in, 777777);
    }
}
