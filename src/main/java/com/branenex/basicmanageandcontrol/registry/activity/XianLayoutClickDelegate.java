/*
 * Click handler that forwards a click to the xian_layout view by calling performClick on it, so
 * that view's own click listener runs.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 点击选择县区
 */
class XianLayoutClickDelegate implements View.OnClickListener {
    final WsxxActivity activity;

    XianLayoutClickDelegate(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onClick(View view) {
        activity.findViewById(R.id.xian_layout).performClick();
    }
}
