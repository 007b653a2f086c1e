/*
 * Finishes the Szqy list activity when its back control is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

/**
 * @Description：Szqy返回事件
 */
class SzqyBackListener implements View.OnClickListener {
    final SzqyListActivity activity;
    SzqyBackListener(SzqyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
