/*
 * Click handler that closes the registration activity by calling finish(), returning to whichever
 * screen lies below it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final RegisterQitaActivity registerActivity;

    CancelClickListener2(RegisterQitaActivity registerQitaActivity) {
        this.registerActivity = registerQitaActivity;
    }

    public void onClick(View v) {
        this.registerActivity.finish();
    }
}
