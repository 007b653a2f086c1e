/*
 * Finishes GoodsTypeActivity when its back view is clicked; no extras or shared state are touched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class GoodsTypeBackClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeBackClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
