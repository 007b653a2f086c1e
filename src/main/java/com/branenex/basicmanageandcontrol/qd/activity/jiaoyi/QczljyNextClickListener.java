/*
 * Moves on from the RegisterQczljyActivity form and finishes it. With flag "dj" it opens
 * JiaoyiListActivity with list 6 and an empty param. Any other flag, including null, opens
 * RegisterGuiHuanjyActivity in change mode, passing the current id and flag "bg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class QczljyNextClickListener implements View.OnClickListener {
    final RegisterQczljyActivity activity;

    QczljyNextClickListener(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // 登记时跳转到列表
        if (activity.flag != null && activity.flag.equals("dj")) {
            intent.setClass(activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 6);

            // 设置参数信息
            intent.putExtra("param", new RequestParams());
        } else { // 否则以变更方式打开归还登记
            intent.setClass(activity.context, RegisterGuiHuanjyActivity.class);
            intent.putExtra("list", 6);
            intent.putExtra("id", activity.id);
            intent.putExtra("flag", "bg");
            // 设置参数信息
            intent.putExtra("param", new RequestParams());
        }
        activity.startActivity(intent);
        // Finishing after either start removes this form from the back stack.
        activity.finish();
    }
}
