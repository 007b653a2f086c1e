/*
 * Shows or hides four form sections of RegisterKpwActivity as the watched text changes. The exact
 * text "是" (yes) makes categoryLayout, xiaofangLayout, xiaofangCardLayout and xiaofangPhoneLayout
 * visible; anything else sets them to GONE.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class KpwYesNoTextWatcher implements TextWatcher {
    final RegisterKpwActivity kpwActivity;

    KpwYesNoTextWatcher(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Appending to an empty builder turns a null Editable into "null", so the comparison never
        // throws. The match is exact, so "是 " with a trailing space hides the sections.
        if("是".equals((new StringBuilder()).append("").append(s).toString()))
        {
            kpwActivity.categoryLayout.setVisibility(View.VISIBLE);
            kpwActivity.xiaofangLayout.setVisibility(View.VISIBLE);
            kpwActivity.xiaofangCardLayout.setVisibility(View.VISIBLE);
            kpwActivity.xiaofangPhoneLayout.setVisibility(View.VISIBLE);
            return;
        } else
        {
            // GONE, unlike INVISIBLE, removes the hidden sections from layout so they take no
            // space.
            kpwActivity.categoryLayout.setVisibility(View.GONE);
            kpwActivity.xiaofangLayout.setVisibility(View.GONE);
            kpwActivity.xiaofangCardLayout.setVisibility(View.GONE);
            kpwActivity.xiaofangPhoneLayout.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
