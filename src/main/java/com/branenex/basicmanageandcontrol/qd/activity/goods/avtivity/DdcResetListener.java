/*
 * Click handler whose only action is to call showTaskDropdown on RegisterDdcActivity; everything
 * else happens in that method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class DdcResetListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcResetListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropdown();
    }
}
