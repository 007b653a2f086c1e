/*
 * Forwards a click to imageView1 through performClick, so this view runs whatever listener
 * imageView1 has without repeating its logic.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class GzdjdjxxProxyClickListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxProxyClickListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View v) {
        activity.imageView1.performClick();
    }
}
