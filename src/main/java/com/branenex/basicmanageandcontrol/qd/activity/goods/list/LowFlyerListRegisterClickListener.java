/*
 * Starts a new low-flyer registration: sets the static LowFlyerListActivity.reloadFlag to 1 and
 * opens RegisterLowFlyerActivity in "dj" mode with the list's dzbm and dzmc.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterLowFlyerActivity;

class LowFlyerListRegisterClickListener implements View.OnClickListener {
    final LowFlyerListActivity activity;

    LowFlyerListRegisterClickListener(LowFlyerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LowFlyerListActivity.reloadFlag = 1;
        Intent intent=new Intent();
        intent.setClass(activity.context, RegisterLowFlyerActivity.class);
        intent.putExtra("type", "dj");
        // dzbm and dzmc are put without a null check, unlike the goods-type listeners, so a null
        // value is passed on unchanged.
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc",activity.dzmc);
        activity.startActivity(intent);
    }
}
