/*
 * Click handler that opens YuangongListActivity from the registration screen and hands it the
 * activity's id under the key "dwbm". It is started plainly, so no result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class EmployeeListClickListener6 implements View.OnClickListener {
    final RegisterQitaActivity registerActivity;

    EmployeeListClickListener6(RegisterQitaActivity registerQitaActivity) {
        this.registerActivity = registerQitaActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        // The Intent's source is the activity's context field, not the listener.
        intent.setClass(this.registerActivity.context, YuangongListActivity.class);
        intent.putExtra("dwbm", this.registerActivity.id);
        this.registerActivity.startActivity(intent);
    }
}
