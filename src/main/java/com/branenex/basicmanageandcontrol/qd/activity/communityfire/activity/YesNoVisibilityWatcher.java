/*
 * Switches a large part of the SfdxActivity form on one field. The 是 branch opens the detail
 * sections and hides the two leave-time layouts, while any other text closes those sections and
 * shows czbdyyLayout. LeaveVisibilityWatcher and ConfirmVisibilityWatcher drive some of the same
 * layouts, so whichever watcher fires last decides their state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the nine detail sections only when the field reads exactly 是. Any other text, empty
 * included, shows czbdyyLayout instead.
 */
class YesNoVisibilityWatcher implements TextWatcher {
    final SfdxActivity activity;

    YesNoVisibilityWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("是".equals("" + s)) {

            activity.sjzzbtText.setVisibility(View.VISIBLE);
            activity.stzkLayout.setVisibility(View.VISIBLE);
            activity.fkcsLayout.setVisibility(View.VISIBLE);
            activity.sfcwsfxLayout.setVisibility(View.VISIBLE);
            activity.sfqzLayout.setVisibility(View.VISIBLE);
            activity.wzqkLayout.setVisibility(View.VISIBLE);
            activity.gzdwLayout.setVisibility(View.VISIBLE);
            activity.czbdyyLayout.setVisibility(View.GONE);

            activity.sfnczdgrTrueLayout.setVisibility(View.VISIBLE);
            activity.sfmqjczLayout.setVisibility(View.VISIBLE);
            // Hiding these two on 是 resets them even if LeaveVisibilityWatcher had shown them, and
            // they reappear only when that watcher's field changes again.
            activity.liqsj2Layout.setVisibility(View.GONE);
            activity.lssj2Layout.setVisibility(View.GONE);
        } else {

            activity.sjzzbtText.setVisibility(View.GONE);
            activity.stzkLayout.setVisibility(View.GONE);
            activity.fkcsLayout.setVisibility(View.GONE);
            activity.sfcwsfxLayout.setVisibility(View.GONE);
            activity.sfqzLayout.setVisibility(View.GONE);
            activity.wzqkLayout.setVisibility(View.GONE);
            activity.gzdwLayout.setVisibility(View.GONE);
            activity.czbdyyLayout.setVisibility(View.VISIBLE);

            // This branch leaves liqsj2Layout, lssj2Layout and sfmqjczTrueLayout untouched.
            activity.sfnczdgrTrueLayout.setVisibility(View.GONE);
            activity.sfmqjczLayout.setVisibility(View.GONE);

        }
    }
}
