/*
 * Opens MImageDetailsActivity to view the activity's images, starting at position 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class DanweiImageDetailsZeroClickListener implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiImageDetailsZeroClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Position 0 is fixed here; the other image listeners pass 1 and 2 for their views.
        intent.putExtra("image_position", 0);
        // imageIds is read when the click happens, so entries added after construction are still
        // passed.
        intent.putExtra("image", activity.imageIds);
        activity.startActivity(intent);
    }
}
