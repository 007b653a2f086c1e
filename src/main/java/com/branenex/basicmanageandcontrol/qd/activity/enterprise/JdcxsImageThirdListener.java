package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class JdcxsImageThirdListener implements View.OnClickListener {
    final RegisterJdcxsActivity jdcxsActivity;

    JdcxsImageThirdListener(RegisterJdcxsActivity registerJdcxsActivity) {
        this.jdcxsActivity = registerJdcxsActivity;
    }

    @Override
    public void onClick(View view) {
        // The check requires at least three names, so with two or fewer pictures the click does
        // nothing.
        if (this.jdcxsActivity.fileNames.length > 2) {
            this.jdcxsActivity.showDeletePicDialog(this.jdcxsActivity.fileNames[2]);
        }
    }
}
