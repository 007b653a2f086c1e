/*
 * Opens the delete dialog for the third picture's id, picIds[2]. Nothing happens when there are
 * fewer than three ids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class ThirdImageClickListener implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;

    ThirdImageClickListener(RegisterRentalHouseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.picIds.length > 2) {
            this.activity.showDeletePicDialog(this.activity.picIds[2]);
        }
    }
}
