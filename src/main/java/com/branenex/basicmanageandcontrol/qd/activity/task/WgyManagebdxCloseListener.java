/*
 * Click listener whose only action is calling finish() on the WgyManagebdxActivity passed to its
 * constructor.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * WgyManagebdxActivity的关闭按钮点击监听者
 */
class WgyManagebdxCloseListener implements View.OnClickListener {
    final WgyManagebdxActivity activity;

    WgyManagebdxCloseListener(WgyManagebdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
