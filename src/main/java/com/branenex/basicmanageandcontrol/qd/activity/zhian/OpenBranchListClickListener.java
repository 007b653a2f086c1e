/*
 * Opens BranchListActivity from DetaileQtdwActivity and passes the stored "ssdw" preference as the
 * "dwbm" extra. It uses startActivity, so no result comes back to the detail screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * 分支机构按钮点击事件监听
 */
class OpenBranchListClickListener implements View.OnClickListener {
    final DetaileQtdwActivity qtdwActivity;

    OpenBranchListClickListener(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(qtdwActivity.context, BranchListActivity.class);
        intent.putExtra("dwbm", MyApp.getPreference("ssdw"));
        qtdwActivity.startActivity(intent);
    }
}
