/*
 * Shows the avatar popup, built earlier by showPhotoPicker, centered over the fragment's scroll
 * view when the avatar image is tapped.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.Gravity;
import android.view.View;

class PhotoPopupClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    PhotoPopupClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 弹窗头像修改
        fragment.photoPopup.showAtLocation(fragment.contentScroll, Gravity.CENTER, 0,
                0);
    }
}
