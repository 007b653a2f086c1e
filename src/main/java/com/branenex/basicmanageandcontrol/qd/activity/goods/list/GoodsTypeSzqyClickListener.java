/*
 * Launches SzqyListActivity with type "dj" and forwards GoodsTypeActivity's dzmc and dzbm when
 * both are available.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeSzqyClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeSzqyClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, SzqyListActivity.class);
        intent.putExtra("type", "dj");
        // If only one of the two is set, neither is passed on.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm",
                    activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
