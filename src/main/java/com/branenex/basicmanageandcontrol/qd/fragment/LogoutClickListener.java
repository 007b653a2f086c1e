/*
 * Logs the user out: clears the stored password, turns off the saved-password and auto-login
 * flags, and swaps in fresh shared HTTP clients. It then opens LoginActivity and finishes the host
 * activity so Back cannot return to this screen.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

// 退出登录按钮
class LogoutClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    LogoutClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyApp.putPref("password", "");
        MyApp.putPref("savepass", "no");
        MyApp.putPref("autologin", "no");
        // 重置网络请求客户端
        MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
        // Both the async and the sync client are replaced, so neither keeps any configuration from
        // the ended session.
        MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
        Intent i = new Intent();
        i.setClass(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(i);
        fragment.getActivity().finish();
    }
}
