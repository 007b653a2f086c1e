/*
 * Opens the image detail screen for the second thumbnail. It passes the whole attachmentUrls value
 * with the index 1 under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class DdcImage1ClickListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcImage1ClickListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentImage=new Intent(activity.context, MImageDetailsActivity.class);
        intentImage.putExtra("image_position", 1);
        // The index is relative to this list, so the list needs at least two entries for position
        // 1 to exist.
        intentImage.putExtra("image", activity.attachmentUrls);
        activity.startActivity(intentImage);
    }
}
