package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ShowPopupListener2 implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    ShowPopupListener2(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Gravity 17 is Gravity.CENTER, so the popup is centered over contentScroll.
        this.activity.verifyPopup.showAtLocation(this.activity.contentScroll, 17, 0, 0);
    }
}
