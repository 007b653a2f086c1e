/*
 * Opens MImageDetailsActivity to view the activity's images, starting at position 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class DanweiImageDetailsTwoClickListener implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiImageDetailsTwoClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Position 2 is fixed here; the other image listeners pass 0 and 1 for their views.
        intent.putExtra("image_position", 2);
        // imageIds is read at click time, not when the listener is built, so the viewer gets the
        // current list.
        intent.putExtra("image", activity.imageIds);
        activity.startActivity(intent);
    }
}
