/*
 * Click listener whose only action is to call finish() on the WgyManageActivity it was given.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 网格员管理Activity的关闭按钮点击监听者
 */
class WgyManageCloseListener implements View.OnClickListener {
    final WgyManageActivity activity;

    WgyManageCloseListener(WgyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
