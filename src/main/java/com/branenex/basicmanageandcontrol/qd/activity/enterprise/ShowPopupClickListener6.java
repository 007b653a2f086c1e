package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ShowPopupClickListener6 implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    ShowPopupClickListener6(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // 17 is Gravity.CENTER. contentScroll supplies the window token, and both offsets are
        // zero.
        activity.yzmPopup.showAtLocation(activity.contentScroll, 17, 0, 0);
    }
}
