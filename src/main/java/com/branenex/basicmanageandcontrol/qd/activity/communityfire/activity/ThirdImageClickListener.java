package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class ThirdImageClickListener
    implements android.view.View.OnClickListener
{

    final ZqmqjcryActivity activity;

    ThirdImageClickListener(ZqmqjcryActivity zqmqjcryActivity)
    {
        activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Needs at least three ids; with fewer, the click does nothing.
        if (activity.attachmentIds.length > 2)
        {
            activity.deleteAttachment(activity.attachmentIds[2]);
        }
    }
}
