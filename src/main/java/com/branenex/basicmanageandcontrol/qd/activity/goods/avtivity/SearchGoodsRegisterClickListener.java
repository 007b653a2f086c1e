/*
 * Opens the goods registration page from the goods search page. It forwards the search page's
 * sourceFlag as flag and sets type to dj; note that the rental vehicle listener sends dj as flag
 * instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

/**
 * 点击搜索页面 【登记】 按钮触发的监听
 */
class SearchGoodsRegisterClickListener implements View.OnClickListener {

    final SearchGoodsActivity activity;

    SearchGoodsRegisterClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("flag", activity.sourceFlag);
        intent.putExtra("type", "dj");
        intent.setClass(activity.context, RegisterGoodsActivity.class);
        activity.startActivity(intent);
    }

}
