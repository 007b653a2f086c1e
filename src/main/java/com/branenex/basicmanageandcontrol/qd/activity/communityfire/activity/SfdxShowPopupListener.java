package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.Gravity;
import android.view.View;

// 在页面中央弹出选择窗口。
class SfdxShowPopupListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxShowPopupListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // contentScroll only supplies the window, so it must already be attached; the popup sits at
        // the window centre with no offset.
        activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
