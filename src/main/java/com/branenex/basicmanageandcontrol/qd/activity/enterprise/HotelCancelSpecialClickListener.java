/*
 * Starts CancelTezhongActivity for a result and passes the activity's id to it as the id extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

// 跳转注销特种行业页面
class HotelCancelSpecialClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelCancelSpecialClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        intent.putExtra("id", activity.id);
        // Request code 1000 lets onActivityResult tell this return apart; this page stays on the
        // back stack while the cancel screen is open.
        activity.startActivityForResult(intent, 1000);
    }
}
