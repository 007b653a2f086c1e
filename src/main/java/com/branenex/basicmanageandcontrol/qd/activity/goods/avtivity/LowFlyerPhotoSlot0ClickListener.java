/*
 * Passes fileIds[0] to the activity's deleteAttachment when photo slot 0 is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LowFlyerPhotoSlot0ClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity registerLowFlyerActivity;

    LowFlyerPhotoSlot0ClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.registerLowFlyerActivity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View v) {
        // The length check keeps index 0 in range. With an empty fileIds array the click does
        // nothing and no ArrayIndexOutOfBoundsException is thrown.
        if (registerLowFlyerActivity.fileIds.length > 0)
            registerLowFlyerActivity.deleteAttachment(registerLowFlyerActivity.fileIds[0]);
    }
}
