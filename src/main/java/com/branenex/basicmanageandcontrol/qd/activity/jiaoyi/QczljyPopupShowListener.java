/*
 * Shows the activity's popupWindow centred over contentScroll with no offset. The NFC and video
 * click listeners dismiss this same popupWindow before they act.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

/**
 * RegisterQczljyActivity 的类组合式View.OnClickListener类 功能：弹出pop
 */
class QczljyPopupShowListener implements View.OnClickListener {
    final RegisterQczljyActivity activity;

    QczljyPopupShowListener(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
