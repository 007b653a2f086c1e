/*
 * Deletes the attachment in slot 1 by passing the id at index 1 of fileIds to deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/** 照片删除点击监听器（槽位 1） */
class PhotoSlot1ClickListener implements View.OnClickListener {
    final RegisterMqgActivity activity;

    PhotoSlot1ClickListener(RegisterMqgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than two ids, the click does nothing.
        if (this.activity.fileIds.length > 1) {
            this.activity.deleteAttachment(this.activity.fileIds[1]);
        }
    }
}
