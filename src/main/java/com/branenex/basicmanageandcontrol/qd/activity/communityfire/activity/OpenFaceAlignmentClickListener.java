/*
 * Closes TxryActivity's codePopup and starts FacealignmentActivity for a result with request code
 * 300000, which comes back through the activity's result callback.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class OpenFaceAlignmentClickListener implements OnClickListener {
    final TxryActivity txryActivity;

    OpenFaceAlignmentClickListener(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View view) {
        this.txryActivity.codePopup.dismiss();
        Intent intent = new Intent(this.txryActivity.context, FacealignmentActivity.class);
        this.txryActivity.startActivityForResult(intent, 300000);
    }
}
