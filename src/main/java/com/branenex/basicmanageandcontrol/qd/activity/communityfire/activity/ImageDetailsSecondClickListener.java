/*
 * Opens the image viewer at position 1 over ZqmqjcryActivity's attachmentUrls, passing the whole
 * list rather than one URL.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailsSecondClickListener
    implements android.view.View.OnClickListener
{

    final ZqmqjcryActivity activity;

    ImageDetailsSecondClickListener(ZqmqjcryActivity zqmqjcryActivity)
    {
        activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Index 1 is sent without checking how many URLs attachmentUrls holds.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.attachmentUrls);
        activity.startActivity(intent);
    }
}
