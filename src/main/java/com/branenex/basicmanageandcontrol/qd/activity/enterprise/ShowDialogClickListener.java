/*
 * Shows secondYzmDialog in the middle of the window when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    ShowDialogClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        // contentScroll only supplies the window token, so Gravity.CENTER with zero offsets
        // centres the popup in that window.
        activity.secondYzmDialog.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
