/*
 * Shows yzmPopup centred with zero offsets. For showAtLocation, contentScroll only supplies the
 * window token, not the position.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RecognizeClickListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    RecognizeClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
