package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/**
 * Shows the first verify popup, centred, with contentScroll as the parent view it is shown over.
 */
class ShowPopupListener3 implements View.OnClickListener {
    final RegisterDmxDanweiActivity danweiActivity;

    ShowPopupListener3(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override
    public void onClick(View v) {
        danweiActivity.verifyPopup.showAtLocation(danweiActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
