/*
 * Opens MImageDetailsActivity on the activity's pendingPaths with image_position 1, so the viewer
 * starts at the second photo.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class GzdjdjxxSecondImagePreviewListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxSecondImagePreviewListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Index 1 is the second slot; the other preview listeners pass 0 and 2.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.pendingPaths);
        activity.startActivity(intent);
    }
}
