/*
 * Click handler that calls finish() on the RegisterDianziYouyiActivity passed to its constructor,
 * so tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class YouyiFinishListener implements View.OnClickListener
{

    final RegisterDianziYouyiActivity youyiActivity;

    YouyiFinishListener(RegisterDianziYouyiActivity registeryouyiactivity)
    {
        youyiActivity = registeryouyiactivity;
    }

    @Override
    public void onClick(View v)
    {
        youyiActivity.finish();
    }

}
