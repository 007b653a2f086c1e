/*
 * Back handler for ZhuceLxActivity: any click finishes the activity and returns to the screen
 * below it in the task.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/*
 * 注册类型页面 返回
 */
class ZhuceLxFinishClickListener implements View.OnClickListener {

    private ZhuceLxActivity zhuceLxActivity;

    ZhuceLxFinishClickListener(ZhuceLxActivity zhuceLxActivity) {
        this.zhuceLxActivity = zhuceLxActivity;
    }

    @Override
    public void onClick(View v) {
        zhuceLxActivity.finish();
    }
}
