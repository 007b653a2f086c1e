/*
 * Shows yzmPopup centered in the club activity's window when clicked; the popup's own buttons,
 * such as NfcScanClickListener2, dismiss it later.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener6 implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    ShowPopupClickListener6(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // contentScroll supplies the window token, and both offsets are
        // zero.
        activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
