/*
 * Confirm button of confirmDeletePopup in RegisterHlwyycsActivity. It hides the popup, then calls
 * deleteAttachment with the pkid bound when this listener was created.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissAndRunClickListener implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;
    private final String pkid;

    DismissAndRunClickListener(RegisterHlwyycsActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDeletePopup.dismiss();
        this.activity.deleteAttachment(this.pkid);
    }
}
