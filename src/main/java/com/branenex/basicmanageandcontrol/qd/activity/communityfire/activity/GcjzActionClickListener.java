/*
 * Sends a click to GcjzActivity.deleteDetail, and keeps only the activity reference given at
 * construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class GcjzActionClickListener
    implements android.view.View.OnClickListener
{

    final GcjzActivity activity;

    GcjzActionClickListener(GcjzActivity gcjzActivity)
    {
        activity = gcjzActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.deleteDetail();
    }
}
