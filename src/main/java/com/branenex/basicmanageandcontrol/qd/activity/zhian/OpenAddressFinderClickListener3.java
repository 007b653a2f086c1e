/*
 * Opens the AddressFinderbz screen for a result, passing a result extra of 66 in a Bundle. The
 * outcome comes back to the activity's onActivityResult under request code 0, which is what the
 * activity must match to recognise it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

// 地址搜索点击监听器 - 打开地址搜索界面
class OpenAddressFinderClickListener3 implements View.OnClickListener {

    final DetaileXiaoyuanActivity activity;

    OpenAddressFinderClickListener3(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(); // 创建意图对象
        intent.setClass(activity, AddressFinderbz.class); // 设置目标活动为地址搜索界面

        Bundle bundle = new Bundle(); // 创建Bundle对象
        bundle.putString("result", "66"); // 传递标识参数
        intent.putExtras(bundle); // 将Bundle添加到Intent中
        activity.startActivityForResult(intent, 0); // 启动活动并等待返回结果
    }
}
