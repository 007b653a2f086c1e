/*
 * Click handler that starts ClxxListActivity and forwards the activity's current dzbm and dzmc
 * values as extras under the same keys.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.ClxxListActivity;

/**
 * "打开列表" 点击.
 */
class ClxxOpenListListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ClxxOpenListListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                ClxxListActivity.class);
        // The values are read when the click happens, so the list screen gets whatever the
        // activity holds at that moment, and a null field is passed as a null extra.
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
