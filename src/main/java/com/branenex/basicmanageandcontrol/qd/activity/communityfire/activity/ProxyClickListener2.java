/*
 * Forwards a click to XfzddwActivity.image1View through performClick(), so this view triggers
 * whatever listener image1View has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class ProxyClickListener2 implements View.OnClickListener {

    final XfzddwActivity activity;

    ProxyClickListener2(XfzddwActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.image1View.performClick();
    }

}
