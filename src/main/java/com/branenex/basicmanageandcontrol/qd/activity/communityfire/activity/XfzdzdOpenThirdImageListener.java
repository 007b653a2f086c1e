package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XfzdzdOpenThirdImageListener implements View.OnClickListener {
    final XfzdzdActivity activity;

    XfzdzdOpenThirdImageListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // The viewer gets the whole fileIds array plus a start position. Here it is 2, so it opens
        // on the third image.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", this.activity.fileIds);
        this.activity.startActivity(intent);
    }
}
