/*
 * Forwards a click to activity.image1 through performClick, so whatever click listener image1 has
 * runs as if image1 itself were tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class ProxyClickListener implements View.OnClickListener {
    ProxyClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
