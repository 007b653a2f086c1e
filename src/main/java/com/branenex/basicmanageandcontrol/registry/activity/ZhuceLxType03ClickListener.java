/*
 * Starts NewZhuceLxActivity from ZhuceLxActivity with the extra "lx" = "03". A fresh Intent is
 * built per click, and no other extra is set, so the target learns the type only from "lx".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

/*
 * 以类型03进入注册
 */
class ZhuceLxType03ClickListener implements View.OnClickListener {

    private ZhuceLxActivity zhuceLxActivity;

    ZhuceLxType03ClickListener(ZhuceLxActivity zhuceLxActivity) {
        this.zhuceLxActivity = zhuceLxActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(zhuceLxActivity.context, NewZhuceLxActivity.class);
        intent.putExtra("lx", "03");
        zhuceLxActivity.startActivity(intent);
    }
}
