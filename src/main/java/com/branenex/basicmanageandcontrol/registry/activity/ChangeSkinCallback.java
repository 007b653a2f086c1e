/*
 * Skin-loader listener for ChangeSkinActivity that reports the outcome of a skin switch as a short
 * toast: "切换成功" on success and "切换失败" on failure. It does nothing on start.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.Toast;

class ChangeSkinCallback implements cn.feng.skin.manager.listener.ILoaderListener {

    private ChangeSkinActivity changeSkinActivity;

    ChangeSkinCallback(ChangeSkinActivity changeSkinActivity) {
        this.changeSkinActivity = changeSkinActivity;
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess() {
        Toast.makeText(changeSkinActivity.getApplicationContext(), "切换成功", Toast.LENGTH_SHORT).show();
    }

    // 切换失败时回调
    @Override
    public void onFailed() {
        Toast.makeText(changeSkinActivity.getApplicationContext(), "切换失败", Toast.LENGTH_SHORT).show();
    }
}
