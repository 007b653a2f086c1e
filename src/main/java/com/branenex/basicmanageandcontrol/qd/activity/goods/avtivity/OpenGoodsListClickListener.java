/*
 * Opens GoodsListActivity on a tap and puts the search activity's sourceFlag in the "flag" extra.
 * The flag is read at tap time, so the list screen gets the value the search screen holds at that
 * moment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.GoodsListActivity;

class OpenGoodsListClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;

    OpenGoodsListClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("flag", activity.sourceFlag);
        intent.setClass(activity.context, GoodsListActivity.class);
        activity.startActivity(intent);
    }
}
