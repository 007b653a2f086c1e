/*
 * Opens ClxxListActivity with type "dj" from GoodsTypeActivity, carrying dzmc and dzbm when both
 * are set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeClxxClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeClxxClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ClxxListActivity.class);
        intent.putExtra("type", "dj");
        // Both values must be non-null; a single null one means both extras are left out.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm",
                    activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
