package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailsSecondListener implements View.OnClickListener {

    final RegisterQitaActivity activity;

    ImageDetailsSecondListener(RegisterQitaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Position 1 selects the second image. The same fileIds value is passed as with the other
        // thumbnails.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.fileIds);
        activity.startActivity(intent);
    }
}
