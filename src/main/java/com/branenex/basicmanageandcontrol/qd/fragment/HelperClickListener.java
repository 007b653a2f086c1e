/*
 * Opens HelperActivity when the helper button is tapped, passing fixed "id" and "name" extras.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.helper.HelperActivity;

/**
 * 小助手按钮点击监听器
 */
class HelperClickListener implements View.OnClickListener {
    final MainMenuFragment host;

    HelperClickListener(MainMenuFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(host.context, HelperActivity.class);
        intent.putExtra("id","phIndexFragment");
        intent.putExtra("name","小助手");
        // Launched from host.context rather than from the fragment's own startActivity.
        host.context.startActivity(intent);
    }
}
