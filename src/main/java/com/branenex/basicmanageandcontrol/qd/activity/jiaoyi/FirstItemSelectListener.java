/*
 * Click handler that opens the delete popup for the first picture id of
 * RegisterDiandangjyActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FirstItemSelectListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    FirstItemSelectListener(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When picIds is empty the click does nothing, which avoids an index error.
        if (this.activity.picIds.length > 0) {
            this.activity.showDeletePopup(this.activity.picIds[0]);
        }
    }
}
