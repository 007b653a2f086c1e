/*
 * Opens MImageDetailsActivity on the first attachment. The Intent carries start index 0 under
 * "image_position" and the activity's whole attachmentUrls under "image", so the viewer receives
 * every attachment and not only this one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenFirstImageListener implements View.OnClickListener {
    private final RegisterGuanzhidaojujyActivity activity;

    OpenFirstImageListener(RegisterGuanzhidaojujyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.attachmentUrls);
        activity.startActivity(intent);
    }
}
