/*
 * On click, asks RegisterNopersonDanweiActivity to show its task dropdown; the listener holds no
 * state beyond the activity reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiRefreshClickListener2 implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiRefreshClickListener2(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.showTaskDropdown();
    }
}
