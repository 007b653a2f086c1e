package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class JiudianPopupShowListener implements android.view.View.OnClickListener {
    final RegisterJiudianActivity jiudianActivity;

    JiudianPopupShowListener(RegisterJiudianActivity activity)
    {
        jiudianActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Gravity 17 is CENTER (1 | 16), so the popup is centred over contentScroll with no
        // offset.
        jiudianActivity.verifyPopup.showAtLocation(jiudianActivity.contentScroll, 17, 0, 0);
    }
}
