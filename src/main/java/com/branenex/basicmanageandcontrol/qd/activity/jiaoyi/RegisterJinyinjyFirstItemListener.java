/*
 * Offers to delete the first attachment: if fileIds is non-empty, it shows the delete dialog for
 * fileIds[0]. An empty array makes the click do nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJinyinjyFirstItemListener implements View.OnClickListener
{
    RegisterJinyinjyFirstItemListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(activity.fileIds.length > 0)
            activity.showDeletePicDialog(activity.fileIds[0]);
    }

    final RegisterJinyinjyActivity activity;
}
