/*
 * Offers to delete the third picture: when picIdsCopy holds at least three ids, it shows the
 * delete dialog for the id at index 2. Otherwise the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJiayoujyThirdItemListener implements View.OnClickListener
{
    RegisterJiayoujyThirdItemListener(RegisterJiayoujyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(activity.picIdsCopy.length > 2)
            activity.showDeletePicDialog(activity.picIdsCopy[2]);
    }

    final RegisterJiayoujyActivity activity;
}
