/*
 * Forwards a click to image1 through performClick, so this view runs whatever listener image1 has
 * at that moment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiProxyClickListener2 implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiProxyClickListener2(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.image1.performClick();
    }
}
