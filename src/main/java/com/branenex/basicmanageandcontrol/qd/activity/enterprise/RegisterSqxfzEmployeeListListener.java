/*
 * Click handler for RegisterSqxfzActivity that opens YuangongListActivity for the current record.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class RegisterSqxfzEmployeeListListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzEmployeeListListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, YuangongListActivity.class);
        // The activity's id goes under "dwbm", the same key RegisterSqxfzSaveHandler fills with
        // relationId.
        intent.putExtra("dwbm", this.activity.id);
        this.activity.startActivity(intent);
    }
}
