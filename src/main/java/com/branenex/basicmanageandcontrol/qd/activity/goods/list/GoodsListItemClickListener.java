/*
 * Opens RegisterGoodsActivity for the tapped goods row with flag "jktt", type "bg" and the row's
 * ywlsh as the id extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterGoodsActivity;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsListActivity activity;

    GoodsListItemClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterGoodsActivity.class);
        intent.putExtra("flag", "jktt");
        intent.putExtra("type", "bg");
        // position is one ahead of the dataList index, so tapping position 2 sends element 1's
        // ywlsh.
        intent.putExtra("id", activity.dataList.get(position - 1).getYwlsh());
        activity.startActivity(intent);
    }
}
