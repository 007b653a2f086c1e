/*
 * Opens MImageDetailsActivity on the activity's pendingPaths with image_position 2, so the viewer
 * starts at the third photo.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class GzdjdjxxThirdImagePreviewListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxThirdImagePreviewListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Index 2 is the third slot; the other preview listeners pass 0 and 1.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.pendingPaths);
        activity.startActivity(intent);
    }
}
