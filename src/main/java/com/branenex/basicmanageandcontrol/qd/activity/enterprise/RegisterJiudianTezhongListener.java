/*
 * Opens CancelTezhongActivity for the current record, passing activity.id as "id". It uses request
 * code 1000 so that reply can be told apart in the result callback.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class RegisterJiudianTezhongListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianTezhongListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent();
        i.setClass(activity.context, CancelTezhongActivity.class);
        i.putExtra("id", activity.id);
        activity.startActivityForResult(i, 1000);

    }
}
