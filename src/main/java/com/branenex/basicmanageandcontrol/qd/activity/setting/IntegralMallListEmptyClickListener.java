/*
 * Click listener tied to IntegralMallListActivity whose onClick has an empty body, so a click on
 * the view it is set on does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class IntegralMallListEmptyClickListener implements View.OnClickListener {
    final IntegralMallListActivity integralMallListActivity;

    IntegralMallListEmptyClickListener(IntegralMallListActivity integralMallListActivity) {
        this.integralMallListActivity = integralMallListActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
