/*
 * Opens the image viewer on the third photo by passing position 2 together with the activity's
 * full fileUrls array, which is read at click time.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/** 打开大图预览点击监听器 */
class OpenImageDetail2Listener implements View.OnClickListener {
    final RegisterMqgActivity activity;

    OpenImageDetail2Listener(RegisterMqgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterMqgActivity a = this.activity;

        Intent intent = new Intent(a.context, MImageDetailsActivity.class);
        // Position 2 is a zero-based index into the fileUrls array that is sent alongside it.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", a.fileUrls);
        a.startActivity(intent);
    }
}
