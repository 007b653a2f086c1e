/*
 * Opens LowFlyerListActivity, passing the activity's dzbm and dzmc under extras of the same names.
 * The fields are read at click time, so the list gets whatever values the activity holds at that
 * moment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.LowFlyerListActivity;

class LowFlyerListClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerListClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, LowFlyerListActivity.class);
        intent.putExtra("dzbm", this.activity.dzbm);
        intent.putExtra("dzmc", this.activity.dzmc);
        this.activity.startActivity(intent);
    }
}
