/*
 * Closes RegisterJiayoujyActivity by calling finish, which returns the user to the screen below it
 * on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

//关闭页面
class FinishClickListener2 implements View.OnClickListener
{

    final RegisterJiayoujyActivity activity;

    FinishClickListener2(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onClick(View view)
    {

        activity.finish();
    }

}
