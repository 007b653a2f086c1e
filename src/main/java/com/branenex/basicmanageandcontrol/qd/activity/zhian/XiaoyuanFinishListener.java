/*
 * Click handler that calls finish() on the RegisterXiaoyuanActivity passed to its constructor, so
 * tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class XiaoyuanFinishListener implements View.OnClickListener
{

    final RegisterXiaoyuanActivity xiaoyuanActivity;

    XiaoyuanFinishListener(RegisterXiaoyuanActivity xiaoyuanActivity)
    {
        this.xiaoyuanActivity = xiaoyuanActivity;
    }

    @Override
    public void onClick(View v)
    {
        xiaoyuanActivity.finish();
    }
}
