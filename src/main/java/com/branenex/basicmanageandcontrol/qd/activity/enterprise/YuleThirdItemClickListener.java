/*
 * Offers the third entry of attachIdList, index 2, for deletion through the activity's delete
 * dialog. With two or fewer entries, the length check skips it and the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuleThirdItemClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    YuleThirdItemClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        int j = 2;
        if (activity.attachIdList.length>j) {
            activity.showDeletePicDialog(activity.attachIdList[j]);
        }

    }
}
