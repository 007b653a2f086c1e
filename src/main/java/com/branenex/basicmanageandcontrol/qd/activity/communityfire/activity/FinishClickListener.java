/*
 * Closes the TbdActivity when the bound view is clicked, with no confirmation and no result set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    FinishClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
