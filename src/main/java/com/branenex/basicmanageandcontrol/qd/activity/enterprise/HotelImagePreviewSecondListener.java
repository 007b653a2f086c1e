/*
 * Opens MImageDetailsActivity on the second image of oldDetailUrls, passing the whole list along
 * with the starting index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class HotelImagePreviewSecondListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelImagePreviewSecondListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context,
                MImageDetailsActivity.class);
        // Index 1 is the second entry, so oldDetailUrls needs at least two items for this position
        // to point at an image.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.oldDetailUrls);
        activity.startActivity(intent);
    }
}
