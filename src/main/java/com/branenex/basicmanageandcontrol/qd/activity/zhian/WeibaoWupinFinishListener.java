/*
 * Click handler that calls finish() on the RegisterWeibaoWupinActivity passed to its constructor,
 * so tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class WeibaoWupinFinishListener implements View.OnClickListener
{

    final RegisterWeibaoWupinActivity weibaoActivity;

    WeibaoWupinFinishListener(RegisterWeibaoWupinActivity weibaoActivity)
    {
        this.weibaoActivity = weibaoActivity;
    }

    @Override
    public void onClick(View v)
    {
        weibaoActivity.finish();
    }
}
