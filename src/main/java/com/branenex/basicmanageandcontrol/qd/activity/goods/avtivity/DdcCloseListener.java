/*
 * Cancel handler that only finishes RegisterDdcActivity, closing the page without saving or
 * sending anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 取消，关闭当前页面.
 */
class DdcCloseListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcCloseListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
