/*
 * Shows verifyPopup1 centred on the window of RegisterKpwActivity, anchored through contentView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

// 居中显示弹窗
class KpwShowPopupClickListener implements View.OnClickListener {

    final RegisterKpwActivity kpwActivity;

    KpwShowPopupClickListener(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // contentView supplies only the parent window; the position comes from Gravity.CENTER with
        // no offset.
        kpwActivity.verifyPopup1.showAtLocation(kpwActivity.contentView, Gravity.CENTER, 0, 0);
    }
}
