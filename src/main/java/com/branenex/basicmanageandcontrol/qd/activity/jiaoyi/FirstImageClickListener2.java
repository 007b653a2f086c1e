/*
 * Opens MImageDetailsActivity with image_position 0 and the activity's whole pkids value as
 * "image". SecondImageClickListener2 and ThirdImageClickListener2 differ only in that position.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class FirstImageClickListener2 implements View.OnClickListener {
    final RegisterBaofeijyActivity activity;

    FirstImageClickListener2(RegisterBaofeijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", this.activity.pkids);
        this.activity.startActivity(intent);
    }
}
