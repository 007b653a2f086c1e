package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenFirstImageListener2 implements View.OnClickListener {
    final RegisterJinyinjyActivity activity;

    OpenFirstImageListener2(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the whole fileUrls set with start position 0, so the viewer gets every image, not
     * just the first.
     */
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.fileUrls);
        activity.startActivity(intent);
    }
}
