/*
 * Click handler on ZhuceLxActivity that opens NewZhuceLxActivity with the extra "lx" = "01". The
 * three sibling type handlers differ only in that code ("02", "03", "04").
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class ZhuceLxType01ClickListener implements View.OnClickListener {

    private ZhuceLxActivity zhuceLxActivity;

    ZhuceLxType01ClickListener(ZhuceLxActivity zhuceLxActivity) {
        this.zhuceLxActivity = zhuceLxActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(zhuceLxActivity.context, NewZhuceLxActivity.class);
        intent.putExtra("lx", "01");
        zhuceLxActivity.startActivity(intent);
    }
}
