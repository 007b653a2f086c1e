/*
 * Click handler for RegisterShipinActivity that offers to delete the first picked file by calling
 * showDeleteDialog with it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterShipinPickImageListener implements View.OnClickListener {
    final RegisterShipinActivity activity;

    RegisterShipinPickImageListener(RegisterShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This checks that fileNames is not empty before reading index 0, so with no files the
        // click does nothing.
        if (this.activity.fileNames.length > 0) {
            this.activity.showDeleteDialog(this.activity.fileNames[0]);
        }
    }
}
