/*
 * Click handler that calls finish() on the RegisterJinyinActivity passed to its constructor, so
 * tapping the bound view closes that screen and returns to the previous one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class JinyinFinishListener implements View.OnClickListener
{

    final RegisterJinyinActivity jinyinActivity;

    JinyinFinishListener(RegisterJinyinActivity jinyinActivity)
    {
        this.jinyinActivity = jinyinActivity;
    }

    @Override
    public void onClick(View v)
    {
        jinyinActivity.finish();
    }
}
