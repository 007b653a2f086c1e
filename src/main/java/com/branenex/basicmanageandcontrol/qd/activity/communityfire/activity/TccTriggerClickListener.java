/*
 * Passes a tap on to TccActivity's image1 through performClick. This runs whatever click listener
 * image1 has, exactly as a direct tap on image1 would.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TccTriggerClickListener implements OnClickListener {
    final TccActivity      activity;
    
    TccTriggerClickListener(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 触发点击事件
     */
    @Override
    public void onClick(View v) {
        // 触发照片的点击事件
        this.activity.image1.performClick();
    }
}
