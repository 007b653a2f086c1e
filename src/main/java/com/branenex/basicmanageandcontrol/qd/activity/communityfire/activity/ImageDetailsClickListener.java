/*
 * Opens MImageDetailsActivity with all of ZqmqjcryActivity's attachment URLs and a starting
 * position.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailsClickListener implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    ImageDetailsClickListener(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Counted from zero, position 2 selects the third entry of attachmentUrls.
        intent.putExtra("image_position", 2);
        intent.putExtra("image",activity.attachmentUrls);
        activity.startActivity(intent);
    }
}
