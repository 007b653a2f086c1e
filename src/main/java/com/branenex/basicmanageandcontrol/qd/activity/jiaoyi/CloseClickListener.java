/*
 * Closes RegisterGzdjdjxxActivity by calling finish, which returns the user to the screen below it
 * on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

//关闭页面
class CloseClickListener implements View.OnClickListener
{

    final RegisterGzdjdjxxActivity activity;

    CloseClickListener(RegisterGzdjdjxxActivity registerGzdjdjxxActivity)
    {
        activity = registerGzdjdjxxActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
