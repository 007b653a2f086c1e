/*
 * Shows codePopup1, the popup whose option GoToMainClickListener handles, centred over
 * contentScroll with no offset. contentScroll only supplies the window for showAtLocation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener3 implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;

    ShowPopupClickListener3(RegisterHlwyycsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.codePopup1.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
