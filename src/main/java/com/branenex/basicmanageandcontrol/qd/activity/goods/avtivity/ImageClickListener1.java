/*
 * A click deletes the attachment at index 1 of attachmentIds, but only when the array has at least
 * two entries; a shorter array makes the click a no-op.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ImageClickListener1 implements View.OnClickListener {
    final RegisterDogActivity activity;

    ImageClickListener1(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 1) {
            activity.deleteAttachment(activity.attachmentIds[1]);
        }
    }
}
