/*
 * Records the guide checkbox state in the "sfecxs1" preference, writing "0" when checked and "1"
 * when unchecked; MainMenuFragment shows its guide for any value except "0".
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.widget.CompoundButton;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class GuideCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final GuideViewCallback2 guideCallback;

    GuideCheckListener(GuideViewCallback2 guideViewCallback) {
        guideCallback = guideViewCallback;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            MyApp.putValue("sfecxs1", "0");
            return;
        } else {
            MyApp.putValue("sfecxs1", "1");
            return;
        }
    }
}
