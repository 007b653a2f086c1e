/*
 * Offers to delete the third photo by passing photoIds[2] to showDeletePhotoDialog; with fewer
 * than three ids the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ThirdOptionClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    ThirdOptionClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.photoIds.length > 2) {
            this.activity.showDeletePhotoDialog(this.activity.photoIds[2]);
        }
    }
}
