/*
 * Shows yzmPopup2 centered in the club activity's window; FaceAlignClickListener5 and
 * VideoOcrClickListener close it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowSecondPopupClickListener3 implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    ShowSecondPopupClickListener3(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // contentScroll only supplies the window token, and the zero offsets keep the popup
        // centered.
        activity.yzmPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
