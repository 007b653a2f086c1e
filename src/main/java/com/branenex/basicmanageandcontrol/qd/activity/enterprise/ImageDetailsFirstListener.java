package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailsFirstListener implements View.OnClickListener {

    final RegisterQitaActivity activity;

    ImageDetailsFirstListener(RegisterQitaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Position 0 selects the first image. The whole fileIds value is passed, and there is no
        // length check here.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.fileIds);
        activity.startActivity(intent);
    }
}
