/*
 * Closes the RegisterClxxActivity it was built with by calling finish on each click, with no check
 * or prompt first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener
{
    final RegisterClxxActivity activity;

    CloseActivityClickListener(RegisterClxxActivity registerClxxActivity)
    {
        activity = registerClxxActivity;

    }

    @Override
    public void onClick(View view)
    {
        activity.finish();

    }
}
