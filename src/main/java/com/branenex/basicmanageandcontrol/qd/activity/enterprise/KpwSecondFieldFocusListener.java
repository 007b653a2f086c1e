/*
 * When legalCardView loses focus, runs its text through RegisterKpwActivity.upgradeIdCard15To18
 * and puts back any non-null result. It mirrors the first-field listener for xiaofangCard.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwSecondFieldFocusListener implements android.view.View.OnFocusChangeListener {
    final RegisterKpwActivity kpwActivity;

    KpwSecondFieldFocusListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(!hasFocus)
        {
            String s = RegisterKpwActivity.upgradeIdCard15To18(kpwActivity.legalCardView.getText().toString());
            // A null result keeps the typed text as it is.
            if(s != null)
            {
                kpwActivity.legalCardView.setText(s);
                return;
            }
        }
    }
}
