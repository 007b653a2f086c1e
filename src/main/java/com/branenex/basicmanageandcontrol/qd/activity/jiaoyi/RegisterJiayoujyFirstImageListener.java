package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterJiayoujyFirstImageListener implements View.OnClickListener
{
    RegisterJiayoujyFirstImageListener(RegisterJiayoujyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // Opens MImageDetailsActivity on the first image, position 0, of the activity's picIds.
        // The whole array is passed as the image extra.
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class); 
        // Positions are zero-based; the second and third image listeners pass 1 and 2.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.picIds);
        activity.startActivity(intent);
    }

    final RegisterJiayoujyActivity activity;
}
