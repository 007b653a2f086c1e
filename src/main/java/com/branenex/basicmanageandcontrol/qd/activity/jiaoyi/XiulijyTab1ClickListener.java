/*
 * Asks the activity to show its delete dialog for the second entry of fileNames. When fewer than
 * two names exist, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class XiulijyTab1ClickListener implements View.OnClickListener {
    final RegisterXiulijyActivity activity;

    XiulijyTab1ClickListener(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileNames.length > 1 ) {
            activity.showDeleteDialog(activity.fileNames[1]);
        }
    }
}
