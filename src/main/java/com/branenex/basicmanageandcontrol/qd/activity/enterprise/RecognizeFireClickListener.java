/*
 * Shows yzmPopup2 centred in the window, anchored on contentScroll. The FireYzm listeners dismiss
 * this same popup before they launch their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RecognizeFireClickListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    RecognizeFireClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.yzmPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
