/*
 * Opens MImageDetailsActivity with the whole fileIds array and an "image_position" extra of 2. The
 * viewer therefore receives every id together with the index of the third entry.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class OpenImageTwoClickListener2 implements View.OnClickListener {
    private final RegisterWbwpActivity activity;

    OpenImageTwoClickListener2(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.fileIds);
        activity.startActivity(intent);
    }
}
