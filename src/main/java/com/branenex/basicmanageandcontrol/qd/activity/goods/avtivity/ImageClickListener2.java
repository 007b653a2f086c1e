/*
 * A click deletes the attachment at index 2 of attachmentIds, but only when the array has at least
 * three entries; a shorter array makes the click a no-op.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ImageClickListener2 implements View.OnClickListener {
    final RegisterDogActivity activity;

    ImageClickListener2(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 2) {
            activity.deleteAttachment(activity.attachmentIds[2]);
        }
    }
}
