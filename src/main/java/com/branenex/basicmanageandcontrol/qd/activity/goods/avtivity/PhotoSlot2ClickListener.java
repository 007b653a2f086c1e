/*
 * Deletes the attachment in slot 2 by passing the id at index 2 of fileIds to deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/** 照片删除点击监听器（槽位 2） */
class PhotoSlot2ClickListener implements View.OnClickListener {
    final RegisterMqgActivity activity;

    PhotoSlot2ClickListener(RegisterMqgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than three ids, the click does nothing.
        if (this.activity.fileIds.length > 2) {
            this.activity.deleteAttachment(this.activity.fileIds[2]);
        }
    }
}
