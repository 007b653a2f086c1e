package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.File;

class ApkDownloadCallback extends com.c.a.c.a.d<File>
{
    final LoginActivity activity;
    private final String savePath;

    ApkDownloadCallback(LoginActivity activity, String savePath)
    {
        this.activity = activity;
        this.savePath = savePath;
    }

    @Override
    public void a(long bytesWritten, long totalSize, boolean isUploading)
    {
        super.a(bytesWritten, totalSize, isUploading);

        activity.lastTapTime = bytesWritten;
        activity.lastBackTime = totalSize;

        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void a(com.c.a.b.b error, String msg)
    {
        ToastUtil.showToast("文件下载失败");

    }

    @Override
    public void a(com.c.a.c.e<File> responseInfo)
    {
        ToastUtil.showToast("下载成功");
        activity.notificationManager.cancel(0);

        activity.installApk(savePath + "BasicManageAndControl.apk");
    }

    @Override
    public void onStart()
    {
        super.onStart();

    }
}
