/*
 * Opens MImageDetailsActivity from TrsyActivity on click. It passes the whole attachmentUrls array
 * under "image" and index 0 under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class FirstImageDetailClickListener implements OnClickListener {
    final TrsyActivity activity;

    FirstImageDetailClickListener(TrsyActivity trsyActivity) {

        activity = trsyActivity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", this.activity.attachmentUrls);
        activity.startActivity(intent);

    }
}
