/*
 * Click handler for TbdActivity whose only action is to call activity.logoffXfs().
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class TbdRefreshListener implements View.OnClickListener {
    final TbdActivity activity;

    TbdRefreshListener(TbdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logoffXfs();
    }
}
