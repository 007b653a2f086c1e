/*
 * Opens the delete dialog for the first attached file name and does nothing when fileNames is
 * empty; fileNames must be non-null when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 存在附件时对第一个文件弹出删除对话框
 */
class FirstItemClickListener3 implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;

    FirstItemClickListener3(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.fileNames.length > 0) {
            activity.showDeleteDialog(activity.fileNames[0]);
        }
    }
}
