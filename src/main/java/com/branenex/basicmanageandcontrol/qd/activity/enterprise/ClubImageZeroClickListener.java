/*
 * Click handler for the first club attachment image that opens the activity's delete dialog for
 * attachment id fjIds[0].
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ClubImageZeroClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    ClubImageZeroClickListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty fjIds array the click does nothing, which avoids an index error.
        if (activity.fjIds.length > 0)
            activity.showDeleteDialog(activity.fjIds[0]);
    }

}
