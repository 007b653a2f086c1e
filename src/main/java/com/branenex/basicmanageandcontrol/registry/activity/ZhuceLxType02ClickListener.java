/*
 * Click handler that builds a new Intent on every tap and starts NewZhuceLxActivity from
 * ZhuceLxActivity's context with "lx" = "02". That value is the only thing that differs from the
 * other type handlers.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

/*
 * 以类型02进入注册
 */
class ZhuceLxType02ClickListener implements View.OnClickListener {

    private ZhuceLxActivity zhuceLxActivity;

    ZhuceLxType02ClickListener(ZhuceLxActivity zhuceLxActivity) {
        this.zhuceLxActivity = zhuceLxActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(zhuceLxActivity.context, NewZhuceLxActivity.class);
        intent.putExtra("lx", "02");
        zhuceLxActivity.startActivity(intent);
    }
}
