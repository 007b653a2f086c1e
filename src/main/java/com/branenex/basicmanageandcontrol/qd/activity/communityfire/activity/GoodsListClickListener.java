/*
 * Opens the goods list screen XfsListActivity from TbdActivity when its view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.XfsListActivity;

class GoodsListClickListener implements View.OnClickListener {
    final TbdActivity activity;

    GoodsListClickListener(TbdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //跳转到物品列表界面
        Intent intent = new Intent(activity.context, XfsListActivity.class);
        // This is a plain startActivity with no request code, so nothing comes back to
        // TbdActivity's onActivityResult.
        activity.startActivity(intent);
    }
}
