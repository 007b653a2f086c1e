/*
 * Opens MyGrouthActivity from the personal-center fragment on click, using an explicit intent with
 * no extras.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MyGrouthActivity;

/**
 * 打开我的成长的点击监听
 */
class OpenGrowthListener implements View.OnClickListener {
    OpenGrowthListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Uses the fragment's host activity as context, which is null if the fragment is detached.
        intent.setClass(this.fragment.getActivity(), MyGrouthActivity.class);
        this.fragment.startActivity(intent);
    }

    final PersonalCenterFragment fragment;
}
