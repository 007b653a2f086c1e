package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Offers to delete the first attachment. A tap does nothing while attachIdList is empty.
 */
class YuleFirstImageClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;

    YuleFirstImageClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.attachIdList.length > 0) {
            activity.showDeletePicDialog(activity.attachIdList[0]);
        }
    }
}
