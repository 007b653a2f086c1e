/*
 * Shows yzmDialog centred in the window when clicked; ShowDialogClickListener does the same for
 * secondYzmDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    ShowPopupClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        // The parent view only supplies the window token to showAtLocation.
        activity.yzmDialog.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
