package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/**
 * Shows identifyPopup centred with no offset. contentScroll only provides the window it attaches to.
 */
class YuleShowOptionPopupListener implements View.OnClickListener {
    final RegisterYuleActivity activity;

    YuleShowOptionPopupListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.identifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
