/*
 * Forwards a click to the activity's image1 through performClick, so image1's own click listener
 * handles it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ProxyClickListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    ProxyClickListener(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.image1.performClick();
    }
}
