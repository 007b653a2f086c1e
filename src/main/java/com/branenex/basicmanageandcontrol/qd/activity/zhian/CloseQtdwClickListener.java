/*
 * Calls finish() on DetaileQtdwActivity when its close button is tapped, which returns the user to
 * the previous screen in the task.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

/**
 * 关闭按钮点击事件监听
 */
class CloseQtdwClickListener implements View.OnClickListener {
    final DetaileQtdwActivity qtdwActivity;

    CloseQtdwClickListener(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }


    @Override
    public void onClick(View v) {
        qtdwActivity.finish();

    }
}
