/*
 * Closes HelperDetailActivity on click by calling finish on the activity given to the constructor.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class HelperDetailCloseListener implements View.OnClickListener
{
    final HelperDetailActivity activity;

    HelperDetailCloseListener(HelperDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
