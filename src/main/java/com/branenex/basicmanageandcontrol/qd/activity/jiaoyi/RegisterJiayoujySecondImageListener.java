/*
 * Opens MImageDetailsActivity on the second image, position 1, of the activity's picIds. It
 * differs from the first and third image listeners only in the position extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterJiayoujySecondImageListener implements View.OnClickListener
{
    RegisterJiayoujySecondImageListener(RegisterJiayoujyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class); 
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.picIds);
        activity.startActivity(intent);
    }

    final RegisterJiayoujyActivity activity;
}
