/*
 * Closes COResetPassActivity on click by calling finish on the activity given to the constructor.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class COResetPassCloseListener implements View.OnClickListener
{
    final COResetPassActivity activity;

    COResetPassCloseListener(COResetPassActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
