/*
 * Deletes the attachment in slot 0 by passing the id at index 0 of fileIds to deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/** 照片删除点击监听器（槽位 0） */
class PhotoSlot0ClickListener implements View.OnClickListener {
    final RegisterMqgActivity activity;

    PhotoSlot0ClickListener(RegisterMqgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The length check skips the call when no id exists, avoiding an index error.
        if (this.activity.fileIds.length > 0) {
            this.activity.deleteAttachment(this.activity.fileIds[0]);
        }
    }
}
