/*
 * Shows the foreigner screen's verification popup; contentScroll serves only as the anchor whose
 * window token showAtLocation needs, so it must be attached to a window when the click happens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.Gravity;
import android.view.View;

class PopupShowClickListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    PopupShowClickListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup appears centred in contentScroll's window with no
        // offset.
        this.activity.verifyPopup.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
