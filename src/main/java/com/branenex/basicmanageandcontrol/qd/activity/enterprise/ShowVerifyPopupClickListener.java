/*
 * Shows the verify popup centred over contentScrollView with zero x and y offsets, so it sits in
 * the middle of that view's window.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowVerifyPopupClickListener implements View.OnClickListener {
    final RegisterYaodianActivity activity;

    ShowVerifyPopupClickListener(final RegisterYaodianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.showAtLocation(activity.contentScrollView, Gravity.CENTER, 0, 0);
    }
}
