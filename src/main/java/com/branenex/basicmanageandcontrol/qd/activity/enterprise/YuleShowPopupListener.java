package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/**
 * Shows verifyPopup centred with no offset. contentScroll only provides the window it attaches to.
 */
class YuleShowPopupListener implements View.OnClickListener {
    final RegisterYuleActivity activity;

    YuleShowPopupListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
