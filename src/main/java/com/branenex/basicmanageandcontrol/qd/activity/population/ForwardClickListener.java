package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    ForwardClickListener(RegisterFloatingPopulationActivity paramRegisterFloatingPopulationActivity) {
        this.activity = paramRegisterFloatingPopulationActivity;
    }

    @Override
    public void onClick(View paramView) {
        // Forwards the click to photoView1, so this view behaves exactly as that one does.
        this.activity.photoView1.performClick();
    }
}
