/*
 * Shows the first verification popup centred on the window of contentScroll, with no x or y
 * offset.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class WeibaoShowPopupClickListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoShowPopupClickListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
