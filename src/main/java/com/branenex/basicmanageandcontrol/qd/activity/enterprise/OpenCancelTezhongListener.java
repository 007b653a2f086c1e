/*
 * Works the same way as the Baoan variant, but for RegisterXingeClubActivity: opens
 * CancelTezhongActivity with the activity's id as "id" and expects a reply under request code
 * 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenCancelTezhongListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    OpenCancelTezhongListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        intent.putExtra("id",activity.id);
        activity.startActivityForResult(intent,1000);
    }
}
