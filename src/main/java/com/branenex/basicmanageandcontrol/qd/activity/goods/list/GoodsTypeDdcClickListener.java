/*
 * Launches DdcListActivity with type "dj", forwarding GoodsTypeActivity's dzmc and dzbm only as a
 * complete pair.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeDdcClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeDdcClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, DdcListActivity.class);
        intent.putExtra("type", "dj");
        // When either value is null, the intent carries only the type extra.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm",
                    activity.dzbm);
        }

        activity.startActivity(intent);
    }
}
