/*
 * Opens RegisterMqgActivity in "dj" mode and passes along the list activity's dzbm and dzmc
 * values.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterMqgActivity;

class MqgAddClickListener implements View.OnClickListener {
    final MqgListActivity activity;

    MqgAddClickListener(MqgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // reloadFlag is static on MqgListActivity, so it is set to 1 for the class before the
        // registration screen starts.
        MqgListActivity.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(this.activity.context, RegisterMqgActivity.class);
        intent.putExtra("type", "dj");
        intent.putExtra("dzbm", this.activity.dzbm);
        intent.putExtra("dzmc", this.activity.dzmc);
        this.activity.startActivity(intent);
    }
}
