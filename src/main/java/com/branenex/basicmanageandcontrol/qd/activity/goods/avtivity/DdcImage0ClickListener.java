/*
 * Opens the image detail screen for the first thumbnail. It passes the whole attachmentUrls value
 * together with the index 0 under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class DdcImage0ClickListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcImage0ClickListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentImage=new Intent(activity.context, MImageDetailsActivity.class);
        intentImage.putExtra("image_position", 0);
        // The full collection is sent, not a single URL, so the position extra only has meaning
        // against this same list.
        intentImage.putExtra("image", activity.attachmentUrls);
        activity.startActivity(intentImage);
    }
}
