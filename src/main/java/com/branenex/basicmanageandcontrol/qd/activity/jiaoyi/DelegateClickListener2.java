/*
 * Lets another view act as the first image view by replaying a click on activity.image1, so
 * image1's own listener does the work.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DelegateClickListener2 implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    DelegateClickListener2(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    // Forwards the click to the first image view
    public void onClick(View view) {
        activity.image1.performClick();
    }
}
