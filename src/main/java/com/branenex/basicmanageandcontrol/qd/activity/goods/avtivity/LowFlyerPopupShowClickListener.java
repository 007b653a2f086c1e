package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LowFlyerPopupShowClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerPopupShowClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        // Gravity 17 is centred both ways (16 plus 1), with zero offsets, anchored to
        // contentScroll.
        this.activity.verifyPopup.showAtLocation(this.activity.contentScroll, 17, 0, 0);
    }
}
