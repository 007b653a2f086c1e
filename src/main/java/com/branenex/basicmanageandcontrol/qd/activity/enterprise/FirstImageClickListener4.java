/*
 * Opens MImageDetailsActivity on the activity's stored image list when the bound view is tapped;
 * the Second and Third listeners differ from this one only in the position they send.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * Opens the first image, index 0 of oldFileUrls, in the viewer.
 */
class FirstImageClickListener4 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    FirstImageClickListener4(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
            // The full oldFileUrls list is sent together with index 0, not just the one entry.
            intent.putExtra("image_position",0);
            intent.putExtra("image",activity.oldFileUrls);
            activity.startActivity(intent);
        }
}
