/*
 * Closes LedListActivity when the back control is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class LedListBackListener implements View.OnClickListener {
    final LedListActivity activity;

    LedListBackListener(LedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
