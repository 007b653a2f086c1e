package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XfzdzdOpenFirstImageListener implements View.OnClickListener {
    final XfzdzdActivity activity;

    XfzdzdOpenFirstImageListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // The viewer gets the whole fileIds array plus a start position. Here it is 0, so it opens
        // on the first image.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", this.activity.fileIds);
        this.activity.startActivity(intent);
    }
}
