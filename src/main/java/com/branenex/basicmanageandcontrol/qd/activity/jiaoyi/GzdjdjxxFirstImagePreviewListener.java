/*
 * Opens MImageDetailsActivity on the activity's pendingPaths with image_position 0, so the viewer
 * starts at the first photo.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class GzdjdjxxFirstImagePreviewListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxFirstImagePreviewListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // The second and third preview listeners differ from this one only in this index, which is
        // 1 and 2.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.pendingPaths);
        activity.startActivity(intent);
    }
}
