/*
 * On confirm, asks the fragment to check the version and then closes the update popup.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;

/**
 * 确认升级按钮监听
 */
class ConfirmUpdateListener implements View.OnClickListener {
    ConfirmUpdateListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.checkVersion();
        this.fragment.updatePopup.dismiss();
    }

    final PersonalCenterFragment fragment;
}
