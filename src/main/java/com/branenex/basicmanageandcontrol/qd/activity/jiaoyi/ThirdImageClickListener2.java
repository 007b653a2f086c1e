/*
 * Opens MImageDetailsActivity for RegisterBaofeijyActivity with image_position 2. Position 2 is an
 * index into the full pkids value sent as "image", the same value the first and second image
 * listeners send.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ThirdImageClickListener2 implements View.OnClickListener {
    final RegisterBaofeijyActivity activity;

    ThirdImageClickListener2(RegisterBaofeijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", this.activity.pkids);
        this.activity.startActivity(intent);
    }
}
