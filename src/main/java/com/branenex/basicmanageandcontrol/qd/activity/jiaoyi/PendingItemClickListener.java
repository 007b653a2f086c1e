package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class PendingItemClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;
    private final String pkid;

    PendingItemClickListener(RegisterFeijiujinshujyActivity outerActivity, String pkid) {
        activity = outerActivity;
        this.pkid = pkid;
    }

    /**
     * The popup is closed before deletePerson, which gets the pkid captured at construction.
     */
    public void onClick(View v) {
        activity.deletePopup.dismiss();
        activity.deletePerson(pkid);
    }
}
