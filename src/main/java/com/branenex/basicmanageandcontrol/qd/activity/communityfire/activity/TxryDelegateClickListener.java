/*
 * Calls TxryActivity's showTaskDropdown on click, so the bound view serves only as a trigger for
 * that method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TxryDelegateClickListener implements OnClickListener {
    final TxryActivity txryActivity;

    TxryDelegateClickListener(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View view) {
        this.txryActivity.showTaskDropdown();
    }
}
