/*
 * Shows the second verification popup centred on the window of contentScroll, with no x or y
 * offset.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class WeibaoShowDialogClickListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoShowDialogClickListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondYzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
