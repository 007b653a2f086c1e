/*
 * Dialog button listener whose click does nothing, leaving any closing of the dialog to the dialog
 * itself.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.DialogInterface;

/**
 * 对话框取消按钮的监听
 */
class DismissDialogListener3 implements DialogInterface.OnClickListener {
    DismissDialogListener3(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /** 这里什么也不用做 */
    }

    final PersonalCenterFragment fragment;
}
