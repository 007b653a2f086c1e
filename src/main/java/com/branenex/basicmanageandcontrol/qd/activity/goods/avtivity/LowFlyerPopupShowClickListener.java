/*
 * Shows the activity's verify popup over the form on click. The NFC and video listeners dismiss
 * this same popup before starting their screens, so all three share one PopupWindow.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.Gravity;
import android.view.View;

class LowFlyerPopupShowClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerPopupShowClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        // Centred both ways, with zero offsets, anchored to contentScroll.
        this.activity.verifyPopup.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
