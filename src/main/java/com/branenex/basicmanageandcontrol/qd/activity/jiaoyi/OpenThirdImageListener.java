/*
 * Starts MImageDetailsActivity on index 2 of the activity's attachmentUrls. Only the
 * "image_position" value separates it from the first and second image listeners, which send 0 and
 * 1 with the same list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenThirdImageListener implements View.OnClickListener {
    private final RegisterGuanzhidaojujyActivity activity;

    OpenThirdImageListener(RegisterGuanzhidaojujyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.attachmentUrls);
        activity.startActivity(intent);
    }
}
