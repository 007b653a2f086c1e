package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XfzddwSecondPhotoPreviewListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwSecondPhotoPreviewListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Same as the first preview but with image_position 1. fileUrls must hold at least two
        // entries for this index to exist.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.fileUrls);
        activity.startActivity(intent);
    }
}
