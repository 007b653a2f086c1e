/*
 * Offers to delete the second picture: when picIdsCopy holds at least two ids, it shows the delete
 * dialog for the id at index 1. Otherwise the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJiayoujySecondItemListener implements View.OnClickListener
{
    RegisterJiayoujySecondItemListener(RegisterJiayoujyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if(activity.picIdsCopy.length > 1)
            activity.showDeletePicDialog(activity.picIdsCopy[1]);
    }

    final RegisterJiayoujyActivity activity;
}
