/*
 * Shows a toast and dismisses LoginActivity's update popup without downloading.
 * LoginNowDownloadClickListener is the other choice and starts the download.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class LoginLaterDownloadClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginLaterDownloadClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ToastUtil.showToast("以后下载");
        activity.updatePopup.dismiss();

    }
}
