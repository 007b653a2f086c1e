/*
 * Opens WbwpListActivity, passing the activity's dzbm and dzmc as extras with the same names. Both
 * values are read at click time, so the list receives whatever those fields hold at that moment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.WbwpListActivity;

class OpenWbwpListClickListener implements View.OnClickListener {
    private final RegisterWbwpActivity activity;

    OpenWbwpListClickListener(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, WbwpListActivity.class);
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
