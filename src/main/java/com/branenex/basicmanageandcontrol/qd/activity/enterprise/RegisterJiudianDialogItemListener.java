package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianDialogItemListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;
    /**
     * The picture pkid is fixed when the listener is built, one listener per dialog.
     */
    private final String pkid;

    RegisterJiudianDialogItemListener(RegisterJiudianActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        activity.deletePopup.dismiss();
        // The popup is dismissed before the delete runs.
        activity.deletePicture(pkid);
    }
}
