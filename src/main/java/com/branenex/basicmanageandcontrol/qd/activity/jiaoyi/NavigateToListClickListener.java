/*
 * Handles the navigation button of the registration screen, choosing by intentFlag between
 * cancelling the transaction and opening the transaction list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class NavigateToListClickListener implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;

    NavigateToListClickListener(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    /**
     * bg 模式下取消交易，否则跳转到交易列表
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // A null intentFlag is treated like any value other than bg. It opens the list with extra
        // list=8 and an empty RequestParams, then finishes this screen so it is not left on the
        // back stack.
        if (activity.intentFlag != null && activity.intentFlag.equals("bg")) {
            activity.cancelTransaction();
        } else {
            intent.setClass(activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 8);
            intent.putExtra("param", new RequestParams());
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
