/*
 * Sends a click to GcjzActivity.showTaskPopup, holding only the activity reference passed to its
 * constructor.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class GcjzTaskPopupClickListener
    implements android.view.View.OnClickListener
{

    final GcjzActivity activity;

    GcjzTaskPopupClickListener(GcjzActivity gcjzActivity)
    {
        activity = gcjzActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showTaskPopup();
    }
}
