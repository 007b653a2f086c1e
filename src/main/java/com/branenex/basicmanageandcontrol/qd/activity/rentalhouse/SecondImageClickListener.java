/*
 * Opens the delete dialog for the second picture's id, picIds[1]. Nothing happens when there are
 * fewer than two ids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class SecondImageClickListener implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;

    SecondImageClickListener(RegisterRentalHouseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.picIds.length > 1) {
            this.activity.showDeletePicDialog(this.activity.picIds[1]);
        }
    }
}
