/*
 * Hides ZqmqjcryActivity's code popup and starts FacealignmentActivity, asking for a result under
 * request code 300000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    FaceAlignClickListener(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before launching so it is not left open over the activity.
        activity.codePopup.dismiss();
        //人脸对齐
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 300000);
    }
}
