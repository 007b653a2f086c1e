/*
 * Closes the RegisterLvguanActivity it was built with when the bound view is clicked, dropping
 * whatever was typed without sending it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class LvguanCancelClickListener implements View.OnClickListener {
    final RegisterLvguanActivity activity;

    LvguanCancelClickListener(RegisterLvguanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
