/*
 * Receives the progress and the result of an APK file download for LoginActivity. While loading,
 * it writes the sizes into the activity's totalSize and downloadedSize fields and posts message 1
 * to its handler. On success it cancels notification 0 and passes the downloaded file in savePath
 * to installApk.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.File;

class ApkDownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File>
{
    final LoginActivity activity;
    private final String savePath;

    ApkDownloadCallback(LoginActivity activity, String savePath)
    {
        this.activity = activity;
        this.savePath = savePath;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
        super.onLoading(total, current, isUploading);

        // LoginDownloadProgressHandler reads these two fields to draw the percentage text and the
        // progress bar.
        activity.totalSize = total;
        activity.downloadedSize = current;

        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
    {
        ToastUtil.showToast("文件下载失败");

    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> responseInfo)
    {
        ToastUtil.showToast("下载成功");
        activity.notificationManager.cancel(0);

        // savePath is joined directly to the file name, so it must already end with a path
        // separator.
        activity.installApk(savePath + "BasicManageAndControl.apk");
    }

    @Override
    public void onStart()
    {
        super.onStart();

    }
}
