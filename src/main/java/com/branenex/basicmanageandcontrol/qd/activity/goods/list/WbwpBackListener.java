/*
 * Finishes the hazardous-goods list activity when its back control is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

/**
 * @Description：危爆物品返回事件
 */
class WbwpBackListener implements View.OnClickListener {
    final WbwpListActivity activity;
    WbwpBackListener(WbwpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
