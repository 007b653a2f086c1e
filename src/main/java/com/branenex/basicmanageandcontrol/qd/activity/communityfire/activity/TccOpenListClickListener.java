/*
 * A tap opens TccListActivity from TccActivity. The current activity is not finished here.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TccListActivity;

class TccOpenListClickListener implements OnClickListener {
    final TccActivity      activity;
    
    TccOpenListClickListener(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 打开列表
     */
    @Override
    public void onClick(View v) {
        // No extras are attached, so the list receives nothing from the record on this screen.
        Intent objIn = new Intent(this.activity.context, TccListActivity.class);
        this.activity.startActivity(objIn);
    }
}
