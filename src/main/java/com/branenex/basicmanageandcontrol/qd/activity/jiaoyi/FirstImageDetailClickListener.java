/*
 * Opens MImageDetailsActivity with the whole detailUrls value and image_position 0, so the viewer
 * starts at the first image. The second and third detail listeners differ only in that position,
 * passing 1 and 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class FirstImageDetailClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    FirstImageDetailClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.detailUrls);
        activity.startActivity(intent);
    }
}
