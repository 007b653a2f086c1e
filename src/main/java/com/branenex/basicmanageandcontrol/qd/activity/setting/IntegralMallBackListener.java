/*
 * Click listener that calls finish on the IntegralMallActivity it holds, closing that screen and
 * returning to the one beneath it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class IntegralMallBackListener implements View.OnClickListener {
    final IntegralMallActivity integralMallActivity;

    IntegralMallBackListener(IntegralMallActivity integralMallActivity) {
        this.integralMallActivity = integralMallActivity;
    }

    @Override
    public void onClick(View v) {
        this.integralMallActivity.finish();
    }
}
