/*
 * Opens MImageDetailsActivity with image_position 1 and the full pkids value of
 * RegisterBaofeijyActivity as "image", so index 1 points into that same value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class SecondImageClickListener2 implements View.OnClickListener {
    final RegisterBaofeijyActivity activity;

    SecondImageClickListener2(RegisterBaofeijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.pkids);
        this.activity.startActivity(intent);
    }
}
