/*
 * Starts BranchListActivity with the unit code from the stored ssdw preference as its dwbm extra.
 * It uses startActivity, so nothing comes back to this activity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

// 分支机构点击监听器
class OpenBranchListClickListener4 implements View.OnClickListener {

    final DetaileXiaoyuanActivity activity;

    OpenBranchListClickListener4(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(); // 创建意图对象
        in.setClass(activity.context, BranchListActivity.class); // 设置目标活动
        in.putExtra("dwbm", MyApp.getPreference("ssdw")); // 传递单位编码参数
        activity.startActivity(in); // 启动活动
    }
}
