/*
 * The confirm action of the picture delete popup. It closes the popup, then deletes the attachment
 * whose uuid was bound when the listener was made.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class WeibaoDialogActionListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;
    private final String value;

    WeibaoDialogActionListener(RegisterWeibaoActivity activity, String uuid) {
        this.activity = activity;
        // The uuid is fixed at construction, so each attachment needs its own listener instance.
        this.value = uuid;
    }

    @Override
    public void onClick(View view) {
        activity.picDeletePopup.dismiss();
        activity.deleteAttachment(value);
    }
}
