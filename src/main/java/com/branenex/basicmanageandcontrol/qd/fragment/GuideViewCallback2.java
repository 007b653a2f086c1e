/*
 * Once the guide page's layout is inflated, finds its checkbox, stores it in the owning
 * MainMenuFragment's guideCheckBox field and attaches a GuideCheckListener, so ticking the box
 * records that the guide should not reappear.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.branenex.basicmanageandcontrol.qd.R;

class GuideViewCallback2 implements com.app.hubert.guide.listener.OnLayoutInflatedListener {
    final MainMenuFragment owner;

    GuideViewCallback2(MainMenuFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onLayoutInflated(View view, com.app.hubert.guide.core.Controller controller) {
        owner.guideCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        owner.guideCheckBox.setOnCheckedChangeListener(new GuideCheckListener(this));
    }
}
