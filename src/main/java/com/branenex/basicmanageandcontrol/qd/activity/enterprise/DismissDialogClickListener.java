/*
 * Closes the picture-delete popup of a RegisterYuangongActivity on click. Unlike
 * SelectItemClickListener, it never calls deleteAttachment, so nothing is removed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final RegisterYuangongActivity activity;
    DismissDialogClickListener(RegisterYuangongActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
    }
}
