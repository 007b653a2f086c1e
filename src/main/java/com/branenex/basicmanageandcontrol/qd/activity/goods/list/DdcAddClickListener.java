/*
 * Starts RegisterDdcActivity in "dj" mode for a new record when the add button is tapped, passing
 * DdcListActivity's dzbm and dzmc.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterDdcActivity;

class DdcAddClickListener implements View.OnClickListener {
    final DdcListActivity activity;

    DdcAddClickListener(DdcListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        // reloadFlag is a static field, so this 1 stays readable by DdcListActivity after the
        // registration screen opens.
        DdcListActivity.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterDdcActivity.class);
        intent.putExtra("type", "dj");
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
