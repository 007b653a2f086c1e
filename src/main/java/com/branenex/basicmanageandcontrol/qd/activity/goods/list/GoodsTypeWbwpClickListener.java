/*
 * Opens WbwpListActivity in "dj" mode from GoodsTypeActivity and hands it the activity's dzmc and
 * dzbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeWbwpClickListener implements View.OnClickListener {
    final GoodsTypeActivity activity;

    GoodsTypeWbwpClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        intent.setClass(activity.context,WbwpListActivity.class);
        intent.putExtra("type", "dj");
        // dzmc and dzbm are sent only as a pair. A null in either one means the intent carries
        // neither extra.
        if(activity.dzmc!=null&&activity.dzbm!=null){
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm", activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
