/*
 * Opens the full-screen image viewer at the first attachment of RegisterNopersonClubActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class NopersonImageFirstClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity nopersonActivity;

    NopersonImageFirstClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The whole attachmentUrls array is sent with start index 0. The second and third image
        // listeners send the same array with indexes 1 and 2.
        String[] imgurls = nopersonActivity.attachmentUrls;

        Intent intent = new Intent(nopersonActivity.context, MImageDetailsActivity.class);
        // 图片的位置
        intent.putExtra("image_position", 0);
        intent.putExtra("image", imgurls);
        // Started without a result, so nothing flows back to the activity.
        nopersonActivity.startActivity(intent);
    }
}
