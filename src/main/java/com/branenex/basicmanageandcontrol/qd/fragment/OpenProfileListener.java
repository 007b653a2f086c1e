/*
 * Dialog button listener that opens WsxxActivity with yzjg set to "1" and no name or ID extras.
 * OpenProfileWithIdListener is the variant that also passes them.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.WsxxActivity;

/**
 * 打开WsxxActivity的对话框监听器封装类
 */
class OpenProfileListener implements DialogInterface.OnClickListener {
    OpenProfileListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("yzjg", "1");
        intent.setClass(this.fragment.getActivity(), WsxxActivity.class);
        this.fragment.startActivity(intent);
    }

    final PersonalCenterFragment fragment;
}
