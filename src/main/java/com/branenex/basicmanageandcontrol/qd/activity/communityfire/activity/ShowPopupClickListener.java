/*
 * Shows TxryActivity's codePopup centred over contentScroll, with no offset, on click.
 * OpenFaceAlignmentClickListener is one handler that dismisses it again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class ShowPopupClickListener implements OnClickListener {
    final TxryActivity txryActivity;

    ShowPopupClickListener(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View view) {
        this.txryActivity.codePopup.showAtLocation(this.txryActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
