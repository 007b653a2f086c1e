/*
 * When firePersonCardText loses focus, its text goes through
 * DetaileJdwlyActivity.upgradeIdCard15To18 and the field takes the result. A null result leaves
 * the typed text as it is, and gaining focus does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class JdwlyFirstFieldFocusListener implements View.OnFocusChangeListener
{
    final DetaileJdwlyActivity activity;

    JdwlyFirstFieldFocusListener(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            String hardFormat = DetaileJdwlyActivity.upgradeIdCard15To18(activity.firePersonCardText.getText().toString());
            if(hardFormat != null)
            {
                activity.firePersonCardText.setText(hardFormat);
            }
        }
    }
}
