/*
 * Forwards a click to TxryActivity's image1 through performClick, so this view runs whatever
 * listener image1 has, as if it had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TxryTriggerPerformClickListener implements OnClickListener {
    final TxryActivity txryActivity;

    TxryTriggerPerformClickListener(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View view) {
        this.txryActivity.image1.performClick();
    }
}
