/*
 * Opens GoodsListActivity with flag "jktt" and type "dj", the same flag the list's own register
 * listeners pass, adding dzmc and dzbm when both exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeGoodsClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeGoodsClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, GoodsListActivity.class);
        intent.putExtra("flag", "jktt");
        intent.putExtra("type", "dj");
        // If dzmc or dzbm is null, only flag and type reach the list screen.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm",
                    activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
