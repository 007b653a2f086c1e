/*
 * Opens MImageDetailsActivity to show the activity's oldFileIds, starting at position 2, as a
 * plain start that waits for no result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    ImageDetailClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // The start index is fixed at 2 whichever view was clicked, so the viewer opens on the
        // third image.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.oldFileIds);
        activity.startActivity(intent);
    }
}
