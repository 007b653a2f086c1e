/*
 * On click, deletes the attachment named by pictureNames[2], reading the activity's array at click
 * time.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class GoodsPhotoSlot2Listener implements View.OnClickListener {

    final RegisterGoodsActivity activity;

    GoodsPhotoSlot2Listener(RegisterGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than three names the click does nothing, which keeps index 2 in bounds.
        if (activity.pictureNames.length > 2) {
            activity.deleteAttachment(activity.pictureNames[2]);
        }
    }
}
