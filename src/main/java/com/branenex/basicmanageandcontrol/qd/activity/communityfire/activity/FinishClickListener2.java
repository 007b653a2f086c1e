/*
 * Closes TxryActivity when the bound view is clicked by calling finish() on it, with no other
 * action.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener2 implements OnClickListener {
    final TxryActivity txryActivity;

    FinishClickListener2(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View view) {
        this.txryActivity.finish();
    }
}
