/*
 * Closes RegisterJinyinjyActivity by calling finish.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class RegisterJinyinjyCloseListener implements View.OnClickListener
{
    RegisterJinyinjyCloseListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.finish();
    }

    final RegisterJinyinjyActivity activity;
}
