/*
 * Offers the second entry of attachIdList, index 1, for deletion through the activity's delete
 * dialog. With fewer than two entries, the length check skips it and the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuleSecondItemClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    YuleSecondItemClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        int j = 1;
        if (activity.attachIdList.length>j) {
            activity.showDeletePicDialog(activity.attachIdList[j]);
        }

    }
}
