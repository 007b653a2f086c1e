/*
 * Stores the guide checkbox state in the "sfecxs" preference: checked writes "0" and unchecked
 * writes "1", and PersonalCenterFragment skips its newbie guide only when the value is "0".
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.widget.CompoundButton;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class GuideCheckedChangeListener implements
        CompoundButton.OnCheckedChangeListener {
    final GuideViewCallback guideCallback;

    GuideCheckedChangeListener(GuideViewCallback guideCallback) {
        this.guideCallback = guideCallback;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            MyApp.putPref("sfecxs", "0");
        } else {
            MyApp.putPref("sfecxs", "1");
        }
    }
}
