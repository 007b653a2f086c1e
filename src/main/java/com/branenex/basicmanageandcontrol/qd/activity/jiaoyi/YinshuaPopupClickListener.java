/*
 * Shows the activity's verifyPopup centred in the window, using contentScroll as the view that
 * supplies the window. The zero offsets keep the popup exactly at the centre.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class YinshuaPopupClickListener implements View.OnClickListener {
    final RegisterYinshuajyActivity activity;

    YinshuaPopupClickListener(RegisterYinshuajyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
