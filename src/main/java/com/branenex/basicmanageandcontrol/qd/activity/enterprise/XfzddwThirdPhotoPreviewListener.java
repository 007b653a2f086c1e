package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XfzddwThirdPhotoPreviewListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwThirdPhotoPreviewListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Same as the other previews but with image_position 2. fileUrls must hold at least three
        // entries for this index to exist.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.fileUrls);
        activity.startActivity(intent);
    }
}
