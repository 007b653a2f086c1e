/*
 * Opens the shared image viewer at the first picture of a CbxxActivity, passing the activity's
 * whole originalUrls list along with a start index of 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class CbxxImageDetailsFirstClickListener
    implements android.view.View.OnClickListener
{

    final CbxxActivity activity;

    CbxxImageDetailsFirstClickListener(CbxxActivity cbxxActivity)
    {
        activity = cbxxActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Only this index differs between the three Cbxx image listeners; each one passes the same
        // originalUrls.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.originalUrls);
        activity.startActivity(intent);
    }
}
