package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianDialogItemListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;
    /**
     * The picture name is fixed when the listener is built, one listener per dialog.
     */
    private final String item;

    RegisterJiudianDialogItemListener(RegisterJiudianActivity activity, String item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        activity.deletePopup.dismiss();
        // The popup is dismissed before the delete runs.
        activity.deletePicture(item);
    }
}
