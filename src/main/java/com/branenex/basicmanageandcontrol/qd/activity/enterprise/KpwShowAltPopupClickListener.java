/*
 * Shows the second verification popup, verifyPopup2, centred over the window of the activity's
 * contentView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

// 居中显示认证方式弹窗
class KpwShowAltPopupClickListener implements View.OnClickListener {

    final RegisterKpwActivity kpwActivity;

    KpwShowAltPopupClickListener(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Gravity.CENTER with zero x and y offsets places the popup at the exact centre of that
        // window.
        kpwActivity.verifyPopup2.showAtLocation(kpwActivity.contentView, Gravity.CENTER, 0, 0);
    }
}
