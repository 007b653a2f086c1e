/*
 * Finishes GoodsListActivity when the back view is clicked; nothing else is reset.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class GoodsListBackClickListener implements View.OnClickListener {
    final GoodsListActivity activity;

    GoodsListBackClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
