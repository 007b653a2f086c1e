/*
 * Sends a click to ZqmqjcryActivity.deleteRecord, and holds no state beyond the activity reference
 * it was built with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class DeleteRecordClickListener
    implements android.view.View.OnClickListener
{

    final ZqmqjcryActivity activity;

    DeleteRecordClickListener(ZqmqjcryActivity zqmqjcryActivity)
    {
        activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.deleteRecord();
    }
}
