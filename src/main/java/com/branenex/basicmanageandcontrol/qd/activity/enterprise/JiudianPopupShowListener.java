/*
 * Displays the activity's verifyPopup when the attached view is clicked. This is a different popup
 * from verifyPopup2, which the face, NFC and video listeners dismiss.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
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
        // The popup is centred over contentScroll with no offset.
        jiudianActivity.verifyPopup.showAtLocation(jiudianActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
