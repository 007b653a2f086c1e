/*
 * Opens YuangongListActivity directly, passing activity.id as "dwbm". Unlike the submit reply, it
 * neither sets needReload nor finishes this activity, so the form stays open underneath.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class RegisterJiudianYuangongListListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianYuangongListListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        Intent i = new Intent();
        i.setClass(activity.context, YuangongListActivity.class);
        i.putExtra("dwbm", activity.id);
        activity.startActivity(i);
    }
}
