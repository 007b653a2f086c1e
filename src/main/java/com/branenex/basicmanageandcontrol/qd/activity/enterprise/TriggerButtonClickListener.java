/*
 * Forwards the click to newImage1 on RegisterHlwyycsActivity through performClick, so this view
 * runs that image's click listener, including its click sound and accessibility event.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TriggerButtonClickListener implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    TriggerButtonClickListener(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        hlwyycsActivity.newImage1.performClick();
    }
}
