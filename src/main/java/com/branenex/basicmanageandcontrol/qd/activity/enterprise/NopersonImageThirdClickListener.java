/*
 * Opens the image viewer at the third attachment, index 2 of attachmentUrls.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class NopersonImageThirdClickListener implements View.OnClickListener {
    //查看第三张图片
    final RegisterNopersonClubActivity nopersonActivity;

    NopersonImageThirdClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The full array is forwarded as is. The start index stays 2 no matter how many URLs the
        // array holds, since no length check is made here.
        String[] imgurls = nopersonActivity.attachmentUrls;

        Intent intent = new Intent(nopersonActivity.context, MImageDetailsActivity.class);
        // 图片的位置
        intent.putExtra("image_position", 2);
        intent.putExtra("image", imgurls);
        // Started without a result, so nothing flows back to the activity.
        nopersonActivity.startActivity(intent);
    }
}
