/*
 * Starts DogListActivity with type "dj" and, when GoodsTypeActivity has both dzmc and dzbm, those
 * two extras as well.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeDogClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeDogClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, DogListActivity.class);
        intent.putExtra("type", "dj");
        // Either both extras are sent or neither is; one null value drops both.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm", activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
