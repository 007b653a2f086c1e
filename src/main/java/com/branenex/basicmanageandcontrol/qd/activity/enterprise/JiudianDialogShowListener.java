package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class JiudianDialogShowListener implements android.view.View.OnClickListener {
    final RegisterJiudianActivity jiudianActivity;

    JiudianDialogShowListener(RegisterJiudianActivity activity)
    {
        jiudianActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Shows verifyPopup2, the popup that the face, video and NFC listeners dismiss, centred.
        jiudianActivity.verifyPopup2.showAtLocation(jiudianActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
