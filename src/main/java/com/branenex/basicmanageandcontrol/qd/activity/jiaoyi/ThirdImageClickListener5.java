/*
 * Opens MImageDetailsActivity on the third picture in the activity's pkids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ThirdImageClickListener5 implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    ThirdImageClickListener5(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // Index 2 picks the third entry of the pkids extra. The First and Second listeners use 0
        // and 1 with the same extra.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", this.activity.pkids);
        this.activity.startActivity(intent);
    }
}
