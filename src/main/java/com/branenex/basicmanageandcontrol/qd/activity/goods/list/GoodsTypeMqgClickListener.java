/*
 * Opens MqgListActivity in "dj" mode from GoodsTypeActivity and forwards the activity's dzmc and
 * dzbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeMqgClickListener implements View.OnClickListener {
    final GoodsTypeActivity activity;

    GoodsTypeMqgClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        intent.setClass(activity.context, MqgListActivity.class);
        intent.putExtra("type", "dj");
        // Both extras are added only when dzmc and dzbm are both non-null. If one of them is null,
        // the list starts without either.
        if(activity.dzmc!=null&&activity.dzbm!=null){
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm", activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
