package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

/**
 * Confirms deletion of the photo id captured at construction; the popup closes before deletePhoto
 * runs.
 */
class ItemSelectClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;
    private final String item;

    ItemSelectClickListener(RegisterFloatingPopulationActivity paramRegisterFloatingPopulationActivity, String paramString) {
        this.activity = paramRegisterFloatingPopulationActivity;
        this.item = paramString;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.picDeletePopup.dismiss();
        this.activity.deletePhoto(this.item);
    }
}
