package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;
    private final String pkid;

    OptionClickListener(RegisterKaisuojyActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    public void onClick(View v) {
        // Closes the delete dialog first, then calls logoffFloating with the pkid given at
        // construction.
        this.activity.deleteDialog.dismiss();
        this.activity.logoffFloating(this.pkid);
    }
}
