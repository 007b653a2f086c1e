/*
 * Click listener on IntegralMallActivity that starts IntegralMallListActivity with an explicit
 * intent carrying no extras; IntegralMallActivity is not finished and stays beneath it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;
import android.view.View;

class IntegralMallListOpenListener implements View.OnClickListener {
    final IntegralMallActivity integralMallActivity;

    IntegralMallListOpenListener(IntegralMallActivity integralMallActivity) {
        this.integralMallActivity = integralMallActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.integralMallActivity.context, IntegralMallListActivity.class);
        this.integralMallActivity.startActivity(intent);
    }
}
