/*
 * Handles the later-update button: shows a toast and closes the fragment's update popup without
 * checking or downloading anything.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 以后更新按钮监听
 */
class PostponeUpdateListener implements View.OnClickListener {
    PostponeUpdateListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast("以后更新");
        this.fragment.updatePopup.dismiss();
    }

    final PersonalCenterFragment fragment;
}
