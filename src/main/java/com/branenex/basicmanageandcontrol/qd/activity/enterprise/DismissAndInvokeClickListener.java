/*
 * Handles the confirm choice of picDelPopup: it closes the popup, then passes the pkid fixed at
 * construction to the activity's logoff.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissAndInvokeClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;
    /**
     * Set once per listener, so each binding always acts on the same record id.
     */
    private final String pkid;

    DismissAndInvokeClickListener(RegisterZhongdianActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before logoff runs.
        activity.picDelPopup.dismiss();
        activity.logoff(pkid);
    }
}
