/*
 * Opens MImageDetailsActivity on the first image of oldDetailUrls; the second and third preview
 * listeners differ only in the index they pass.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class HotelImagePreviewFirstListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelImagePreviewFirstListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 跳转图片详情，传入图片位置和图片集合
        Intent intent = new Intent(activity.context,
                MImageDetailsActivity.class);
        // Position 0 is the index into the image extra where the detail page starts.
        intent.putExtra("image_position", 0);
        // oldDetailUrls is passed as a whole, not only the one entry that was tapped.
        intent.putExtra("image", activity.oldDetailUrls);
        activity.startActivity(intent);
    }
}
