/*
 * Click handler for RegisterSqxfzActivity that opens CancelTezhongActivity, passing the activity's
 * id under "id".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class RegisterSqxfzCancelTezhongListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzCancelTezhongListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, CancelTezhongActivity.class);
        intent.putExtra("id", this.activity.id);
        // The result comes back to the activity under request code 1000.
        this.activity.startActivityForResult(intent, 1000);
    }
}
