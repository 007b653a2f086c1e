/*
 * Click handler that closes the DetaileJdwlyActivity it was built with by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FinishJdwlyClickListener implements View.OnClickListener
{
    final DetaileJdwlyActivity activity;

    FinishJdwlyClickListener(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
