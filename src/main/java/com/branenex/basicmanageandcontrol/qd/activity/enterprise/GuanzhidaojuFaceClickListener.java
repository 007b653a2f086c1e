/*
 * Serves RegisterguanzhidaojuActivity: closes identifyPopup and opens FacealignmentActivity for a
 * result under request code 666666, which differs from the 777777 that FaceAlignmentClickListener2
 * uses on the other screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class GuanzhidaojuFaceClickListener implements View.OnClickListener {
    final RegisterguanzhidaojuActivity activity;

    GuanzhidaojuFaceClickListener(RegisterguanzhidaojuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.identifyPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
