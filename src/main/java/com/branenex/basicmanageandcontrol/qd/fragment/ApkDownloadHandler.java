/*
 * Relays the download of the update APK to PersonalCenterFragment. Each progress tick stores the
 * total and current byte counts in the fragment and posts message 1 on its handler so the UI can
 * redraw. When the download succeeds, the downloaded file is installed.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.File;

/**
 * 下载更新apk的回调接口
 */
class ApkDownloadHandler extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
    ApkDownloadHandler(PersonalCenterFragment fragment, String target) {
        this.fragment = fragment;
        this.saveDir = target;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        ToastUtil.logMessage("下载进度" + current + "/" + total);
        this.fragment.totalSize = total;
        this.fragment.downloadedSize = current;
        this.fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> responseInfo) {
        // The path is built by plain concatenation, so saveDir must end with a separator: "dir/"
        // gives "dir/BasicManageAndControl.apk".
        this.fragment.installApk(this.saveDir + "BasicManageAndControl.apk");
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        ToastUtil.showToast("文件下载失败");
    }

    final PersonalCenterFragment fragment;
    private final String saveDir;
}
