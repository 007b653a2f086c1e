/*
 * A click deletes the attachment whose id sits at index 0 of attachmentIds. It does nothing when
 * the array is empty, so no index error occurs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ImageClickListener0 implements View.OnClickListener {
    final RegisterDogActivity activity;

    ImageClickListener0(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 0) {
            activity.deleteAttachment(activity.attachmentIds[0]);
        }
    }
}
