/*
 * Offers to delete the second photo by passing photoIds[1] to showDeletePhotoDialog; with fewer
 * than two ids the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    SecondOptionClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.photoIds.length > 1) {
            this.activity.showDeletePhotoDialog(this.activity.photoIds[1]);
        }
    }
}
