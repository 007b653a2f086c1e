/*
 * Passes the click to the activity's showTaskPopup, so the popup logic stays in
 * RegisterZhongdianActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ShowTaskPopupClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    ShowTaskPopupClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskPopup();
    }
}
