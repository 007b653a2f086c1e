/*
 * Shows RegisterKaisuojyActivity's codeDialog centered over contentScroll with no offset. The
 * personType value written first is the only difference from ShowSecondPopupListener, which writes
 * 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class ShowFirstPopupListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    ShowFirstPopupListener(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Marks person 1 before opening the shared code popup.
        activity.personType = 1;
        activity.codeDialog.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
