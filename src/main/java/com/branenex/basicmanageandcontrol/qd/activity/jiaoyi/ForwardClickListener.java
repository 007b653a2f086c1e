/*
 * Forwards a click to the activity's newImage1 view through performClick, so this view triggers
 * whatever newImage1's own listener does.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ForwardClickListener implements View.OnClickListener{

    final Register2shoujyActivity activity;
    ForwardClickListener(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.newImage1.performClick();
    }
}
