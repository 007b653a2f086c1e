/*
 * Click handler that calls finish() on the RegisterDianDangActivity passed to its constructor, so
 * tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class DianDangFinishListener implements View.OnClickListener
{

    final RegisterDianDangActivity dianDangActivity;

    DianDangFinishListener(RegisterDianDangActivity dianDangActivity)
    {
        this.dianDangActivity = dianDangActivity;
    }

    @Override
    public void onClick(View v)
    {
        dianDangActivity.finish();
    }
}
