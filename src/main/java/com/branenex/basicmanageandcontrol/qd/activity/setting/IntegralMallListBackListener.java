/*
 * Click listener that calls finish on the IntegralMallListActivity it holds, closing that list
 * screen and returning to the one beneath it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class IntegralMallListBackListener implements View.OnClickListener {
    final IntegralMallListActivity integralMallListActivity;

    IntegralMallListBackListener(IntegralMallListActivity integralMallListActivity) {
        this.integralMallListActivity = integralMallListActivity;
    }

    @Override
    public void onClick(View v) {
        this.integralMallListActivity.finish();
    }
}
