/*
 * Dismisses LoginActivity's update popup and calls downloadApk with latestVersionId.
 * LoginVersionCheckCallback stores that id when the server version differs from the installed one.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class LoginNowDownloadClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginNowDownloadClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ToastUtil.showToast("现在下载");
        activity.updatePopup.dismiss();
        activity.downloadApk(activity.latestVersionId);
    }
}
