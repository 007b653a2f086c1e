/*
 * Closes GcjzActivity on click by calling finish, without saving or submitting anything first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class GcjzFinishClickListener
    implements android.view.View.OnClickListener
{

    final GcjzActivity activity;

    GcjzFinishClickListener(GcjzActivity gcjzActivity)
    {
        activity = gcjzActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
