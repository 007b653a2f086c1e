package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissAndSelectListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;
    private final String pkid;

    DismissAndSelectListener(RegisterDiandangjyActivity activity, String pkid) {
        this.activity = activity;
        // pkid is fixed at construction, so each listener always passes the same id to logoffPic.
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        this.activity.deletePopup.dismiss();
        this.activity.logoffPic(this.pkid);
    }
}
