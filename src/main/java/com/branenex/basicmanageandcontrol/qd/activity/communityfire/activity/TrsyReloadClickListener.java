/*
 * A tap only calls TrsyActivity.showTaskDropdown. Nothing is fetched or reloaded in this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TrsyReloadClickListener implements OnClickListener {
    final TrsyActivity      activity;
    
    TrsyReloadClickListener(TrsyActivity objTrsyActivity) {
        this.activity = objTrsyActivity;
    }
    
    /**
     * 显示下拉任务列表
     */
    @Override
    public void onClick(View v) {
        // 展现下拉窗口
        this.activity.showTaskDropdown();
    }
}
