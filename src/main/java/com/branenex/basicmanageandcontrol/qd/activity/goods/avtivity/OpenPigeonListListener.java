/*
 * Opens the pigeon list screen for the activity's current address, passing its dzbm and dzmc
 * values as extras under the same key names.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.PigeonListActivity;

/** 鸽舍列表入口点击监听器 */
class OpenPigeonListListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    OpenPigeonListListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity.context, PigeonListActivity.class);
        i.putExtra("dzbm", this.activity.dzbm);
        i.putExtra("dzmc", this.activity.dzmc);
        // Started without a request code, so nothing comes back to this activity when the list
        // closes.
        this.activity.startActivity(i);
    }
}
