package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJdwlyFirstItemClickListener implements View.OnClickListener {
    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyFirstItemClickListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        // The length guard avoids indexing an empty oldFileIds array. Only the first value is offered
        // for deletion.
        if (registerActivity.oldFileIds.length > 0) {
            registerActivity.showDeletePopup(registerActivity.oldFileIds[0]);
        }
    }

}
