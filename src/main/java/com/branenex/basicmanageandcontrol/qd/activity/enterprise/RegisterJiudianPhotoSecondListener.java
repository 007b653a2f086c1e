/*
 * Asks to delete the second picture by passing imageNames[1] to showDeleteDialog. With fewer than
 * two names the click does nothing, which avoids an out-of-bounds index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianPhotoSecondListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianPhotoSecondListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imageNames.length > 1) {
            String item = activity.imageNames[1];
            activity.showDeleteDialog(item);
        }
    }
}
