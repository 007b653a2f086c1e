/*
 * A tap on the first photo offers to delete it by passing the first entry of picIdsCopy to
 * showDeletePicDialog. If the array is empty, the tap does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

//点击第一张照片
class FirstItemClickListener2 implements View.OnClickListener
{

    final RegisterJiayoujyActivity activity;

    FirstItemClickListener2(RegisterJiayoujyActivity registerJiayoujyActivity)
    {

        activity = registerJiayoujyActivity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.picIdsCopy.length > 0)
        {
            activity.showDeletePicDialog(activity.picIdsCopy[0]);
        }
    }
}
