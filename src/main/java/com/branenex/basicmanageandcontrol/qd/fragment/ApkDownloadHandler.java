package com.branenex.basicmanageandcontrol.qd.fragment;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.File;

/**
 * 下载更新apk的回调接口
 */
class ApkDownloadHandler extends com.c.a.c.a.d<File> {
    ApkDownloadHandler(PersonalCenterFragment fragment, String target) {
        this.fragment = fragment;
        this.saveDir = target;
    }

    @Override
    public void a(long arg0, long arg1, boolean arg2) {
        super.a(arg0, arg1, arg2);
        ToastUtil.logMessage("下载进度" + arg1 + "/" + arg0);
        this.fragment.startTime = arg0;
        this.fragment.endTime = arg1;
        this.fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void a(com.c.a.c.e<File> arg0) {
        this.fragment.installApk(this.saveDir + "BasicManageAndControl.apk");
    }

    @Override
    public void a(com.c.a.b.b arg0, String arg1) {
        ToastUtil.showToast("文件下载失败");
    }

    final PersonalCenterFragment fragment;
    private final String saveDir;
}
