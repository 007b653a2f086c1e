/*
 * Runs when the guide page layout is inflated, pointing the fragment's guideCheckBox at that
 * layout's checkbox and attaching the listener that saves its state.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.branenex.basicmanageandcontrol.qd.R;

class GuideViewCallback implements OnLayoutInflatedListener {
    final PersonalCenterFragment fragment;

    GuideViewCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutInflated(View view, Controller guideLayer) {
        // Replaces the detached checkbox set in onActivityCreated, so later reads of guideCheckBox
        // see the one the user can actually tap.
        fragment.guideCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        // 设置CheckBox选项的监听器
        fragment.guideCheckBox
                .setOnCheckedChangeListener(new GuideCheckedChangeListener(this));
    }
}
