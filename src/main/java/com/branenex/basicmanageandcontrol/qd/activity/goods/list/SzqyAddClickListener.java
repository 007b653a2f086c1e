/*
 * Opens the Szqy registration screen with the type extra "dj", and passes the activity's dzbm and
 * dzmc to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterSzqyActivity;

/**
 * @Description：Szqy添加按钮点击事件
 */
class SzqyAddClickListener implements View.OnClickListener {
    final SzqyListActivity activity;
    SzqyAddClickListener(SzqyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // needRefresh is static on SzqyListActivity, so setting it to 1 here is seen by every
        // instance of that activity. It is set before the registration screen starts.
        SzqyListActivity.needRefresh=1;
        //启动登记页面
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterSzqyActivity.class);
        intent.putExtra("type", "dj");
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        activity.startActivity(intent);
    }
}
