/*
 * Opens LowFlyerListActivity with type "dj", passing dzmc and dzbm from GoodsTypeActivity only
 * when both are present.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeLowFlyerClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeLowFlyerClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, LowFlyerListActivity.class);
        intent.putExtra("type", "dj");
        // With one of the pair null, neither extra is put, and the intent holds only type.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm",
                    activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
