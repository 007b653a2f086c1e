/*
 * Bound to one photo's pkid when it is built; a click closes the delete popup and then asks the
 * activity to delete that photo, so each photo id needs its own instance.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ItemSelectClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;
    private final String pkid;

    ItemSelectClickListener(RegisterFloatingPopulationActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        this.activity.picDeletePopup.dismiss();
        this.activity.deletePhoto(this.pkid);
    }
}
