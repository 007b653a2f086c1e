/*
 * Starts CancelTezhongActivity from the RegisterYzdhxpActivity screen, passes that screen's record
 * id, and asks for a result under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/**
 * 取消特种点击事件
 */
class CancelTezhongClickListener6 implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    CancelTezhongClickListener6(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 点击取消特种按钮, 跳转到取消特种界面
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        intent.putExtra("id", activity.id);
        // The result returns to the registering screen tagged with 1000.
        activity.startActivityForResult(intent, 1000);
    }

}
