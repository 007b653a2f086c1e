/*
 * Cancel action of the delete popup: it only dismisses deletePopup, while
 * DialogOptionClickListener also deletes the attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DialogDismissClickListener2 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    DialogDismissClickListener2(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.deletePopup.dismiss();
    }
}
