/*
 * Click handler that calls finish() on the RegisterZulinActivity passed to its constructor, so
 * tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class ZulinFinishListener implements View.OnClickListener
{

    final RegisterZulinActivity zulinActivity;

    ZulinFinishListener(RegisterZulinActivity zulinActivity)
    {
        this.zulinActivity = zulinActivity;
    }

    @Override
    public void onClick(View v)
    {
        zulinActivity.finish();
    }
}
