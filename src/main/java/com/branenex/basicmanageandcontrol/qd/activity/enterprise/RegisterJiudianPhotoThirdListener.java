/*
 * Asks to delete the third picture by passing imageNames[2] to showDeleteDialog. With fewer than
 * three names the click does nothing, which avoids an out-of-bounds index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianPhotoThirdListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianPhotoThirdListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.imageNames.length > 2) {
            String item = activity.imageNames[2];
            activity.showDeleteDialog(item);
        }
    }
}
