package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ShowTaskPopupClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    ShowTaskPopupClickListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This only delegates to showTaskPopup.
        this.activity.showTaskPopup();
    }
}
