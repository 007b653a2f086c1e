/*
 * Opens the hazardous-goods registration screen with the type extra "dj", and passes the
 * activity's dzbm and dzmc to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterWbwpActivity;

/**
 * @Description：危爆物品添加按钮点击事件
 */
class WbwpAddClickListener implements View.OnClickListener {
    final WbwpListActivity activity;
    WbwpAddClickListener(WbwpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // needRefresh is static on WbwpListActivity and shared by all its instances. It is set to
        // 1 before the registration screen starts.
        WbwpListActivity.needRefresh=1;
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterWbwpActivity.class);
        intent.putExtra("type", "dj");
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
