package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XfzdzdOpenSecondImageListener implements View.OnClickListener {
    final XfzdzdActivity activity;

    XfzdzdOpenSecondImageListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // The viewer gets the whole fileIds array plus a start position. Here it is 1, so it opens
        // on the second image.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.fileIds);
        this.activity.startActivity(intent);
    }
}
