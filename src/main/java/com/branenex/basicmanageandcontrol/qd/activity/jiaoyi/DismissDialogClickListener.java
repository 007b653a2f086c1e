/*
 * Closes the activity's deletePopup and does nothing more, so clicking the attached view leaves
 * the popup without deleting anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    DismissDialogClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        activity.deletePopup.dismiss();
    }
}
