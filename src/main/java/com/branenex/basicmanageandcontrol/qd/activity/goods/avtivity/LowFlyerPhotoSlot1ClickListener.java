/*
 * Passes fileIds[1] to the activity's deleteAttachment when photo slot 1 is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LowFlyerPhotoSlot1ClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity registerLowFlyerActivity;

    LowFlyerPhotoSlot1ClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.registerLowFlyerActivity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View v) {
        // The length check keeps index 1 in range. For example, with only one stored id (length 1)
        // the click does nothing.
        if (registerLowFlyerActivity.fileIds.length > 1)
            registerLowFlyerActivity.deleteAttachment(registerLowFlyerActivity.fileIds[1]);
    }
}
