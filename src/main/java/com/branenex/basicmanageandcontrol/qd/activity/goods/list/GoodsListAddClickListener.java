/*
 * Sets GoodsListActivity's static reloadFlag to 1, then starts RegisterGoodsActivity with no
 * address or id extras.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterGoodsActivity;

/**
 * Opens the register screen with flag "tjx" and type "dj".
 */
class GoodsListAddClickListener implements View.OnClickListener {

    final GoodsListActivity activity;

    GoodsListAddClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // reloadFlag is static, so every GoodsListActivity instance shares this value, not only
        // the one held here.
        GoodsListActivity.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context,
                RegisterGoodsActivity.class);
        intent.putExtra("flag", "tjx");
        intent.putExtra("type", "dj");
        activity.startActivity(intent);
    }
}
