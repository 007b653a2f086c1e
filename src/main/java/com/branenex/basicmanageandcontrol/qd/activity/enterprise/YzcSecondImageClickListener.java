/*
 * Offers to delete the second attachment in attachIdsCopy through showPicDeleteDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YzcSecondImageClickListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcSecondImageClickListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With fewer than two entries the tap does nothing, so index 1 is never read out of range.
        if (activity.attachIdsCopy.length > 1) {
            activity.showPicDeleteDialog(activity.attachIdsCopy[1]);
        }
    }
}
