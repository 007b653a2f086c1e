/*
 * Closes the photo-delete popup without deleting anything; ItemSelectClickListener is the path
 * that dismisses the popup and also deletes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    DismissClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.picDeletePopup.dismiss();
    }
}
