/*
 * Opens MImageDetailsActivity with the whole detailUrls value and image_position 1, so the viewer
 * starts at the second image. The first and third detail listeners pass 0 and 2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class SecondImageDetailClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    SecondImageDetailClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.detailUrls);
        activity.startActivity(intent);
    }
}
