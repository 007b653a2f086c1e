/*
 * Closes LittleHelperActivity on click by calling finish on the activity given to the constructor.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class LittleHelperCloseListener implements View.OnClickListener
{
    final LittleHelperActivity activity;

    LittleHelperCloseListener(LittleHelperActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
