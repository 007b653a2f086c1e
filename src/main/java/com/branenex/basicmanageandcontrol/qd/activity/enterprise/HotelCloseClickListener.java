/*
 * Click handler that finishes the hotel activity it holds, with no save or confirmation step
 * before the page closes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

// 关闭当前页面
class HotelCloseClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelCloseClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
