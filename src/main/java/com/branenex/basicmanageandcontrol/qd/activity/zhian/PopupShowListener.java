/*
 * Shows the activity's yzmPopup when its view is tapped. The NFC and video listeners dismiss the
 * same popup before they start their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class PopupShowListener implements View.OnClickListener {
    final DetaileYulecsActivity activity;

    PopupShowListener(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is centred over contentScroll with no offset.
        PopupShowListener.this.activity.yzmPopup.showAtLocation(PopupShowListener.this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
