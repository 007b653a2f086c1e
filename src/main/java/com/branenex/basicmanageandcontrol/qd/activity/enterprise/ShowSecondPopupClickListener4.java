package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowSecondPopupClickListener4 implements View.OnClickListener {
    final RegisterQitaActivity activity;

    ShowSecondPopupClickListener4(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows verifyPopup centred over scrollView. The face, video and scan options each close it
        // first.
        activity.verifyPopup.showAtLocation(activity.scrollView, Gravity.CENTER, 0, 0);
    }
}
