/*
 * Opens FeedAndHelperActivity from the personal-center fragment when the bound view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FeedAndHelperActivity;

/**
 * 点开反馈跳转
 */
class FeedbackClickListener implements View.OnClickListener {
    FeedbackClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // getActivity() returns null once the fragment is detached, so this click must only fire
        // while the fragment is attached.
        intent.setClass(this.fragment.getActivity(), FeedAndHelperActivity.class);
        this.fragment.startActivity(intent);
    }

    final PersonalCenterFragment fragment;
}
