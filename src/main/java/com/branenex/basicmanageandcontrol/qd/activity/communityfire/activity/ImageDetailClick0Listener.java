/*
 * Opens MImageDetailsActivity on XfzddwActivity's image URLs, starting at position 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailClick0Listener implements View.OnClickListener {

    final XfzddwActivity activity;

    ImageDetailClick0Listener(XfzddwActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        // The full fileUrls value is passed, so the viewer gets every URL and uses image_position
        // to choose where to start.
        intent.putExtra("image", activity.fileUrls);
        activity.startActivity(intent);
    }
}
