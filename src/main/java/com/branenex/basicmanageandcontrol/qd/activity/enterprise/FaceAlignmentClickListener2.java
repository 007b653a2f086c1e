/*
 * Closes yzmPopup2 and opens FacealignmentActivity for a result under request code 777777, the
 * code the activity's onActivityResult receives for this launch.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignmentClickListener2 implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    FaceAlignmentClickListener2(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 777777);
    }
}
