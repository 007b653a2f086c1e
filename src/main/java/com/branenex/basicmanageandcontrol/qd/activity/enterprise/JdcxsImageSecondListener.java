package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class JdcxsImageSecondListener implements View.OnClickListener {
    final RegisterJdcxsActivity jdcxsActivity;

    JdcxsImageSecondListener(RegisterJdcxsActivity registerJdcxsActivity) {
        this.jdcxsActivity = registerJdcxsActivity;
    }

    @Override
    public void onClick(View view) {
        // The check requires at least two names, so with zero or one picture the click does
        // nothing.
        if (this.jdcxsActivity.fileNames.length > 1) {
            this.jdcxsActivity.showDeletePicDialog(this.jdcxsActivity.fileNames[1]);
        }
    }
}
