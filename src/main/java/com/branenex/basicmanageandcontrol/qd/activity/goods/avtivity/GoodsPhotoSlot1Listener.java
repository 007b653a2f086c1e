/*
 * On click, deletes the attachment named by pictureNames[1], reading the activity's array at click
 * time.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class GoodsPhotoSlot1Listener implements View.OnClickListener {

    final RegisterGoodsActivity activity;

    GoodsPhotoSlot1Listener(RegisterGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than two names the click does nothing, which keeps index 1 in bounds.
        if (activity.pictureNames.length > 1) {
            activity.deleteAttachment(activity.pictureNames[1]);
        }
    }
}
