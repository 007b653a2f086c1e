/*
 * Confirms a picture deletion. The popup is closed, then deleteAttachment is called with the pkid
 * captured when this listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SelectItemClickListener implements View.OnClickListener {
    final RegisterYuangongActivity activity;
    private final String pkid;
    SelectItemClickListener(RegisterYuangongActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }
    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.deleteAttachment(pkid);
    }
}
