/*
 * Lets another view act as a second trigger for the first image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

//转发为第一张图片的点击
class NopersonProxyClickListener implements View.OnClickListener {

    final RegisterNopersonClubActivity nopersonActivity;

    NopersonProxyClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // performClick runs image1's own listener, so any change to that listener applies here
        // too.
        nopersonActivity.image1.performClick();
    }
}
