/*
 * Closes the adapter's shared popup without sending anything; adapter.pos keeps the last clicked
 * row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 网格员列表适配器的弹出窗口的取消按钮点击监听者
 */
class WgyPopupCancelListener implements android.view.View.OnClickListener {
    final WgyAdapter adapter;

    WgyPopupCancelListener(WgyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.popupWindow.dismiss();
    }
}
