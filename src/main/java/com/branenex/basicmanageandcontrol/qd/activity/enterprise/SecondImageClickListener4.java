/*
 * Opens MImageDetailsActivity on the activity's stored image list when the bound view is tapped;
 * it matches the First and Third listeners except for the position it sends.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Opens the second image, index 1 of oldFileUrls, in the viewer.
 */
class SecondImageClickListener4 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    SecondImageClickListener4(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
            // The full oldFileUrls list is sent together with index 1, not just the one entry.
            intent.putExtra("image_position",1);
            intent.putExtra("image",activity.oldFileUrls);
            activity.startActivity(intent);
        }
}
