/*
 * Cancel action for the attachment delete dialog. Unlike ItemClickListener it makes no
 * deleteAttachment call, so attachments are left as they were.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Closes deletePopup without selecting anything.
 */
class DismissClickListener5 implements View.OnClickListener {
    final RegisterQitaActivity activity;

    DismissClickListener5(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deletePopup.dismiss();
    }
}
