/*
 * Forwards a click to the activity's image1 view, so whatever listener image1 has runs as if
 * image1 were tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CbxxPerformClickListener
    implements android.view.View.OnClickListener
{

    final CbxxActivity activity;

    CbxxPerformClickListener(CbxxActivity cbxxActivity)
    {
        activity = cbxxActivity;
    }

    @Override
    public void onClick(View view)
    {
        // performClick runs image1's own click listener; if image1 has none, nothing happens.
        activity.image1.performClick();
    }
}
