/*
 * Asks ZqmqjcryActivity to delete its first attachment when the view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class FirstImageClickListener
    implements android.view.View.OnClickListener
{

    final ZqmqjcryActivity activity;

    FirstImageClickListener(ZqmqjcryActivity zqmqjcryActivity)
    {
        activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view)
    {
        // The length check turns a click with no attachments into a no-op instead of an
        // ArrayIndexOutOfBoundsException.
        if (activity.attachmentIds.length > 0)
        {
            activity.deleteAttachment(activity.attachmentIds[0]);
        }
    }
}
