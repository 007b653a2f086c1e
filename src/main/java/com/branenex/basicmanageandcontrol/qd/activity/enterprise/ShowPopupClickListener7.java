/*
 * Opens verifyPopup2. Its options are handled by ScanClickListener, VideoClickListener6 and
 * FaceAlignClickListener6, and each of them dismisses the popup before starting its activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener7 implements View.OnClickListener {
    final RegisterQitaActivity activity;

    ShowPopupClickListener7(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows verifyPopup2 centred over scrollView.
        activity.verifyPopup2.showAtLocation(activity.scrollView, Gravity.CENTER, 0, 0);
    }
}
