/*
 * Click handler whose only action is to close the picDeletePopup of the RegisterJinyinjyActivity
 * it holds; no other state changes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final RegisterJinyinjyActivity activity;

    DismissDialogListener(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.picDeletePopup.dismiss();
    }
}
