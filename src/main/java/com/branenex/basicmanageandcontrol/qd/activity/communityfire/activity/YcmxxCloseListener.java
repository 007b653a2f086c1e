/*
 * Finishes YcmxxActivity on click, which returns to the previous screen on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class YcmxxCloseListener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxCloseListener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
