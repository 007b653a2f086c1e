/*
 * Leaves the registration screen for the transaction list. It starts JiaoyiListActivity with list
 * set to 14 and an empty RequestParams as param, then finishes RegisterLvguanActivity so that
 * screen does not stay underneath.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class LvguanOpenListClickListener implements View.OnClickListener {
    final RegisterLvguanActivity activity;

    LvguanOpenListClickListener(RegisterLvguanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, JiaoyiListActivity.class);
        intent.putExtra("list", 14);
        // 设置参数信息
        intent.putExtra("param", new RequestParams());
        activity.startActivity(intent);
        activity.finish();
    }
}
