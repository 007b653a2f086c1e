package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

/**
 * This is the cancel action of the delete popup: it closes the popup and deletes nothing.
 */
class DismissClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    DismissClickListener(RegisterFloatingPopulationActivity paramRegisterFloatingPopulationActivity) {
        this.activity = paramRegisterFloatingPopulationActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.picDeletePopup.dismiss();
    }
}
