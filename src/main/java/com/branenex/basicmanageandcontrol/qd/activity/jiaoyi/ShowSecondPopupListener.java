/*
 * Sets personType to 2 and then shows the same codeDialog centered over contentScroll. Because the
 * assignment comes before showAtLocation, the field already holds 2 when the popup appears.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class ShowSecondPopupListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    ShowSecondPopupListener(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.personType = 2;
        activity.codeDialog.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
