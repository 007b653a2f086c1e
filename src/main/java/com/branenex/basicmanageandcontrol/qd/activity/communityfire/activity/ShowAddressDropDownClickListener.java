package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

/**
 * Delegates to showAddressDropdown. The listener keeps no state of its own.
 */
class ShowAddressDropDownClickListener implements View.OnClickListener {

    final XfzdzdActivity activity;

    ShowAddressDropDownClickListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示下拉框列表
        activity.showAddressDropdown();
    }
}
