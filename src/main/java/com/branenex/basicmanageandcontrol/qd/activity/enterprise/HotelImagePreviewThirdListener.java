/*
 * Opens MImageDetailsActivity on the third image of oldDetailUrls, passing the whole list along
 * with the starting index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class HotelImagePreviewThirdListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelImagePreviewThirdListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context,
                MImageDetailsActivity.class);
        // Index 2 is the third entry, so oldDetailUrls needs at least three items for this
        // position to point at an image.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.oldDetailUrls);
        activity.startActivity(intent);
    }
}
