/*
 * Calls performClick on activity.firstImage, so this click acts exactly like tapping the first
 * image, including whatever listener is attached there.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJiayoujyForwardListener implements View.OnClickListener
{
    RegisterJiayoujyForwardListener(RegisterJiayoujyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.firstImage.performClick();
    }

    final RegisterJiayoujyActivity activity;
}
