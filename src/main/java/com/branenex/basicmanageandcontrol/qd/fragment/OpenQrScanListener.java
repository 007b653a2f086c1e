/*
 * Opens Erweimasaomiao from the personal-center fragment on click. The class resolves from this
 * same package because it is not imported.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

/**
 * 打开二维码扫描的点击处理封装
 */
class OpenQrScanListener implements View.OnClickListener {
    OpenQrScanListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.fragment.getActivity(), Erweimasaomiao.class);
        this.fragment.startActivity(intent);
    }

    final PersonalCenterFragment fragment;
}
