package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJinyinjyPopupListener implements View.OnClickListener
{
    RegisterJinyinjyPopupListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // Gravity 17 is CENTER, so the popup is centered over contentView with no offset.
        activity.verifyPopup.showAtLocation(activity.contentView, 17, 0, 0);
    }

    final RegisterJinyinjyActivity activity;
}
