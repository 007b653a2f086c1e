/*
 * Asks ZqmqjcryActivity to delete its second attachment, the one at index 1, when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class SecondImageClickListener
    implements android.view.View.OnClickListener
{

    final ZqmqjcryActivity activity;

    SecondImageClickListener(ZqmqjcryActivity zqmqjcryActivity)
    {
        activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Index 1 exists only when the array has at least two entries; a shorter array makes the
        // click a no-op.
        if (activity.attachmentIds.length > 1)
        {
            activity.deleteAttachment(activity.attachmentIds[1]);
        }
    }
}
