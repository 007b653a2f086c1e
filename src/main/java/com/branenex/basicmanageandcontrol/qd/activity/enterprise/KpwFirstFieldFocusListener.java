/*
 * When xiaofangCard loses focus, passes its text to RegisterKpwActivity.upgradeIdCard15To18 and
 * writes back any non-null result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwFirstFieldFocusListener implements android.view.View.OnFocusChangeListener {
    final RegisterKpwActivity kpwActivity;

    KpwFirstFieldFocusListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(!hasFocus)
        {
            String s = RegisterKpwActivity.upgradeIdCard15To18(kpwActivity.xiaofangCard.getText().toString());
            // A null result leaves the user's text unchanged. Gaining focus never calls the
            // helper.
            if(s != null)
            {
                kpwActivity.xiaofangCard.setText(s);
                return;
            }
        }
    }
}
