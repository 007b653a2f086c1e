/*
 * A tap finishes TrsyActivity. Nothing on the form is saved or sent to the server.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TrsyCloseClickListener implements OnClickListener {
    final TrsyActivity      activity;
    
    TrsyCloseClickListener(TrsyActivity objTrsyActivity) {
        this.activity = objTrsyActivity;
    }
    
    /**
     * 关闭当前窗口
     */
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
