/*
 * Forwards a click to image1 by calling performClick, so whatever listener image1 has runs as if
 * it were tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwTriggerClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwTriggerClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        kpwActivity.image1.performClick();
    }
}
