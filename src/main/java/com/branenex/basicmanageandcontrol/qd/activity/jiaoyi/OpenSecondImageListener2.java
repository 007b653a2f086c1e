package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenSecondImageListener2 implements View.OnClickListener {
    final RegisterJinyinjyActivity activity;

    OpenSecondImageListener2(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the whole fileUrls set with start position 1, so the viewer gets every image, not
     * just this one.
     */
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.fileUrls);
        activity.startActivity(intent);
    }
}
