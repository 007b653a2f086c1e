/*
 * Confirms a delete from the picture-delete popup. It closes the popup, then calls
 * deleteAttachment with the pkid fixed at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ItemSelectClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each file offered for deletion needs its own listener.
     */
    private final String pkid;
    final RegisterJdcxsActivity activity;

    ItemSelectClickListener(RegisterJdcxsActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
        activity.deleteAttachment(pkid);
    }
}
