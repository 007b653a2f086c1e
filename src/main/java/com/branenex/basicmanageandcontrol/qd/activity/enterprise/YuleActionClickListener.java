/*
 * Shows the task popup of a RegisterYuleActivity on click by delegating entirely to showTaskPopup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuleActionClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    YuleActionClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showTaskPopup();
    }
}
