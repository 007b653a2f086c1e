/*
 * Opens LogEntryActivity from the personal-center fragment on click, using an explicit intent with
 * no extras.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.setting.LogEntryActivity;

/**
 * 打开日志录入的点击监听
 */
class OpenLogEntryListener implements View.OnClickListener {
    OpenLogEntryListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Uses the fragment's host activity as context, which is null if the fragment is detached.
        intent.setClass(this.fragment.getActivity(), LogEntryActivity.class);
        this.fragment.startActivity(intent);
    }

    final PersonalCenterFragment fragment;
}
