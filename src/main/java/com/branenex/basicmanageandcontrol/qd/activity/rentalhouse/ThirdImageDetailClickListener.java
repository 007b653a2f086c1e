/*
 * Opens MImageDetailsActivity on the third picture. It passes the whole picUrls under "image" and
 * index 2 under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ThirdImageDetailClickListener implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;

    ThirdImageDetailClickListener(RegisterRentalHouseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context,
                MImageDetailsActivity.class);
        // The index is zero-based, so 2 selects the third entry of picUrls.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", this.activity.picUrls);
        this.activity.startActivity(intent);
    }
}
