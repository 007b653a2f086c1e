/*
 * Shows the activity's verifyPopup at the center of contentView. The NFC and video listeners
 * dismiss the same popup before they start their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class RegisterJinyinjyPopupListener implements View.OnClickListener
{
    RegisterJinyinjyPopupListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // The popup is centered over contentView with no offset.
        activity.verifyPopup.showAtLocation(activity.contentView, Gravity.CENTER, 0, 0);
    }

    final RegisterJinyinjyActivity activity;
}
