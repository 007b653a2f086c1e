/*
 * Passes fileIds[2] to the activity's deleteAttachment when photo slot 2 is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LowFlyerPhotoSlot2ClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity registerLowFlyerActivity;

    LowFlyerPhotoSlot2ClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.registerLowFlyerActivity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View v) {
        // The length check keeps index 2 in range. For example, with two stored ids (length 2) the
        // click does nothing.
        if (registerLowFlyerActivity.fileIds.length > 2)
            registerLowFlyerActivity.deleteAttachment(registerLowFlyerActivity.fileIds[2]);
    }
}
