/*
 * On click, launches CancelJiayouzActivity for the record whose id the registration screen holds,
 * and expects a result under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;

class CancelJiayouzClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    CancelJiayouzClickListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The static flag is set before the launch, so it stays 1 even if the cancel screen is
        // backed out of.
        ChangSuoListActivity.resumeFlag = 1;

        Intent intent = new Intent();
        intent.setClass(activity.context, CancelJiayouzActivity.class);
        intent.putExtra("id", activity.id);
        activity.startActivityForResult(intent, 1000);
    }
}
