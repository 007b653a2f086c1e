/*
 * Starts RegisterApparatusActivity in "dj" mode for a new record, handing over the address code
 * and name that ApparatusListActivity holds in dzbm and dzmc.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterApparatusActivity;

class ApparatusAddClickListener implements View.OnClickListener {
    final ApparatusListActivity activity;

    ApparatusAddClickListener(ApparatusListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        // reloadFlag is static, so the 1 written here stays visible to ApparatusListActivity after
        // this screen is left.
        ApparatusListActivity.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterApparatusActivity.class);
        intent.putExtra("type", "dj");
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
