/*
 * Closes the delete-confirmation popup without deleting anything. Removal happens only through the
 * dialog's item listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianDismissListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianDismissListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deletePopup.dismiss();
    }
}
