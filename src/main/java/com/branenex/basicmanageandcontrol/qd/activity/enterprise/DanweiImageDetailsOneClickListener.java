/*
 * Opens MImageDetailsActivity to view the activity's images, starting at position 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class DanweiImageDetailsOneClickListener implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiImageDetailsOneClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Position 1 is fixed here; the other image listeners pass 0 and 2 for their views.
        intent.putExtra("image_position", 1);
        // imageIds is read when the click happens, so changes made before the click are included.
        intent.putExtra("image", activity.imageIds);
        activity.startActivity(intent);
    }
}
