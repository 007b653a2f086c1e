package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XhsImage1Listener implements View.OnClickListener {
    final XhsActivity activity;

    XhsImage1Listener(XhsActivity xhsActivity) {
        this.activity = xhsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // Sends the whole imageUrls list plus start position 1, so the viewer can page through every
        // attachment from the second.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.imageUrls);
        this.activity.startActivity(intent);
    }
}
