/*
 * Dialog button listener that opens WsxxActivity with yzjg set to "1", plus the user's stored name
 * and ID number.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.WsxxActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * 携带姓名和证件号打开WsxxActivity的对话框封装类
 */
class OpenProfileWithIdListener implements DialogInterface.OnClickListener {
    OpenProfileWithIdListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("yzjg", "1");
        // The name and cardid extras are read from the settings name and gmsfhm at click time, so
        // they reflect whatever values were saved last.
        intent.putExtra("name",
                MyApp.getSetting("name"));
        intent.putExtra("cardid", MyApp.getSetting("gmsfhm"));
        intent.setClass(this.fragment.getActivity(), WsxxActivity.class);
        this.fragment.startActivity(intent);
    }

    final PersonalCenterFragment fragment;
}
