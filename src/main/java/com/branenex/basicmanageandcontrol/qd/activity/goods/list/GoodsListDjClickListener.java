/*
 * Sets the static reloadFlag to 1 and starts RegisterGoodsActivity with flag "jktt", type "dj",
 * and the activity's dzbm and dzmc.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterGoodsActivity;

class GoodsListDjClickListener implements View.OnClickListener {

    final GoodsListActivity activity;

    GoodsListDjClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodsListActivity.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context,
                RegisterGoodsActivity.class);
        // Unlike the type screen's listeners, this one forwards dzbm and dzmc with no null check.
        intent.putExtra("flag", "jktt");
        intent.putExtra("type", "dj");
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
