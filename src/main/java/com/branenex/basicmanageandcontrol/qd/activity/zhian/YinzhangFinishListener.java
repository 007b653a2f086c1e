/*
 * Click handler that calls finish() on the RegisterYinzhangActivity passed to its constructor, so
 * tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class YinzhangFinishListener implements View.OnClickListener
{

    final RegisterYinzhangActivity yinzhangActivity;

    YinzhangFinishListener(RegisterYinzhangActivity yinzhangActivity)
    {
        this.yinzhangActivity = yinzhangActivity;
    }

    @Override
    public void onClick(View v)
    {
        yinzhangActivity.finish();
    }
}
