/*
 * Click handler for the county dropdown. It refreshes which text fields are shown, then either
 * loads level 1 from the server or reuses the cached xianItems.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

/**
 * 当前文件作用：区县下拉框点击监听器
 */
class RegionSearchClickListener implements View.OnClickListener {
    final AddressFinderWsxx activity;

    RegionSearchClickListener(AddressFinderWsxx addressFinderWsxx) {
        this.activity = addressFinderWsxx;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateTextVisibility();//每一个层级显示什么文本框
        view.setBackgroundColor(Color.parseColor("#44f0f0f0"));
        // An empty cache means the counties have not been fetched yet. The request for parent code
        // "370200" fills them, and the handler shows them.
        if (this.activity.xianItems.size() == 0) {
            this.activity.loadDropdown(1, "370200");//加载区县的下拉框列表
            return;
        }
        this.activity.showList(1, this.activity.xianItems, false);//显示1级（区县）的下拉框列表
    }
}
