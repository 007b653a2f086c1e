/*
 * Click handler that opens CancelTezhongActivity for a result, passing the registration activity's
 * id under "id". Request code 1000 identifies this launch when the result returns to that
 * activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class TezhongClickListener implements View.OnClickListener {
    final RegisterQitaActivity registerActivity;

    TezhongClickListener(RegisterQitaActivity registerQitaActivity) {
        this.registerActivity = registerQitaActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.registerActivity.context, CancelTezhongActivity.class);
        intent.putExtra("id", this.registerActivity.id);
        this.registerActivity.startActivityForResult(intent, 1000);
    }
}
