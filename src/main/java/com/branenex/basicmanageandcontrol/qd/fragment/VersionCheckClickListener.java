/*
 * Starts a version check when the version row is tapped: shows the shared progress indicator and
 * requests the latest app version, leaving the reply to VersionCheckResponseHandler, which
 * dismisses the indicator.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

// 最新版本检测
class VersionCheckClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    VersionCheckClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyApp.showProgress(fragment.getActivity());
        String url = AppConfig.URL + "mobile/uploadApk/getAppVersion.do?";
        MyApp.httpClient.get(url, new VersionCheckResponseHandler(this));
    }
}
