/*
 * Opens MImageDetailsActivity with the whole detailUrls value and image_position 2, so the viewer
 * starts at the third image. The first and second detail listeners differ only in this index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ThirdImageDetailClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    ThirdImageDetailClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.detailUrls);
        activity.startActivity(intent);
    }
}
