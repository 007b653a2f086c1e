/*
 * Click handler that shows the club activity's verifyDialog popup centred over contentScroll.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ClubPrimaryPopupClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    ClubPrimaryPopupClickListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // contentScroll only anchors the popup to the activity window, and the zero x and y
        // offsets keep it at the exact centre.
        activity.verifyDialog.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }

}
