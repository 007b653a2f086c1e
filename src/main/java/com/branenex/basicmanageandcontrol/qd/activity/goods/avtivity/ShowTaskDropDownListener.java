/*
 * Forwards a click to the pigeon activity's showTaskDropDown method; the listener holds nothing
 * but the activity reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/** 任务列表显示按钮点击监听器 */
class ShowTaskDropDownListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    ShowTaskDropDownListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showTaskDropDown();
    }
}
