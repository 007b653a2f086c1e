package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XfzddwFirstPhotoPreviewListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwFirstPhotoPreviewListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Passes the whole fileUrls with image_position 0. The second and third previews differ
        // only in this index, 1 and 2.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.fileUrls);
        activity.startActivity(intent);
    }
}
