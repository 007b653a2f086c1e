/*
 * A tap calls TrsyActivity.deleteTrsy. This listener makes no check and asks for no confirmation
 * itself.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TrsyRefreshClickListener implements OnClickListener {
    final TrsyActivity      activity;
    
    TrsyRefreshClickListener(TrsyActivity objTrsyActivity) {
        this.activity = objTrsyActivity;
    }
    
    /**
     * 删除
     */
    @Override
    public void onClick(View v) {
        this.activity.deleteTrsy();
    }
}
