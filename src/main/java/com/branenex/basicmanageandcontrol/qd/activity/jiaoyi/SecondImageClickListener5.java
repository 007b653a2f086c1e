/*
 * Opens MImageDetailsActivity on the second picture in the activity's pkids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class SecondImageClickListener5 implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    SecondImageClickListener5(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // Index 1 picks the second entry of the pkids extra. The First and Third listeners use 0
        // and 2 with the same extra.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.pkids);
        this.activity.startActivity(intent);
    }
}
