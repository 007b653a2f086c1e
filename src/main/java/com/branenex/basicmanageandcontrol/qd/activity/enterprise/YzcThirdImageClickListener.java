/*
 * Offers to delete the third attachment in attachIdsCopy through showPicDeleteDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YzcThirdImageClickListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcThirdImageClickListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The length must exceed 2 for index 2 to exist; with two or fewer entries the tap is
        // ignored.
        if (activity.attachIdsCopy.length > 2) {
            activity.showPicDeleteDialog(activity.attachIdsCopy[2]);
        }
    }
}
