/*
 * Closes RegisterNopersonDanweiActivity on click, without setting a result or asking for
 * confirmation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiCloseClickListener2 implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiCloseClickListener2(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
