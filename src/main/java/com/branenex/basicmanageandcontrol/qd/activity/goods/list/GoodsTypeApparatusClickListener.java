/*
 * Opens ApparatusListActivity in "dj" mode from GoodsTypeActivity and passes along the activity's
 * dzmc and dzbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeApparatusClickListener implements View.OnClickListener {
    final GoodsTypeActivity activity;

    GoodsTypeApparatusClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ApparatusListActivity.class);
        intent.putExtra("type", "dj");
        // The two extras travel together or not at all: if either dzmc or dzbm is null, the target
        // receives neither of them.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm", activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
