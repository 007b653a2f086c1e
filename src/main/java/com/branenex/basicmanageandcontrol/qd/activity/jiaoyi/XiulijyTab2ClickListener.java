/*
 * Asks the activity to show its delete dialog for the third entry of fileNames. When fewer than
 * three names exist, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class XiulijyTab2ClickListener implements View.OnClickListener {
    final RegisterXiulijyActivity activity;

    XiulijyTab2ClickListener(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileNames.length > 2) {
            activity.showDeleteDialog(activity.fileNames[2]);
        }
    }
}
