/*
 * Forwards any click to RegisterXfsActivity.showTaskDropDown and ignores the clicked view, so the
 * same call runs whichever view it is attached to.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ShowTaskDropDownClickListener implements View.OnClickListener {
    private final RegisterXfsActivity activity;

    ShowTaskDropDownClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropDown();
    }
}
