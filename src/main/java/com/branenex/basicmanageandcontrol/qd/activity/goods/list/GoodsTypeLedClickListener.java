/*
 * Starts LedListActivity with type "dj", adding GoodsTypeActivity's dzmc and dzbm when both are
 * non-null.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeLedClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeLedClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, LedListActivity.class);
        intent.putExtra("type", "dj");
        // A null in either field leaves both address extras off the intent.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm",
                    activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
