/*
 * Sends the state change for the row at adapter.pos, then closes the popup while the request runs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 网格员列表适配器的弹出窗口的确认按钮点击监听者
 */
class WgyPopupConfirmListener implements android.view.View.OnClickListener {
    final WgyAdapter adapter;

    WgyPopupConfirmListener(WgyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        adapter.toggleStatus();
        adapter.popupWindow.dismiss();
    }
}
