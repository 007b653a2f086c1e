/*
 * Cancel action of picDeletePopup: closes it without calling deleteAttachment, so nothing is
 * removed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

    class DismissClickListener6 implements View.OnClickListener {
    final RegisterTzsActivity activity;

    DismissClickListener6(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
    }
}
