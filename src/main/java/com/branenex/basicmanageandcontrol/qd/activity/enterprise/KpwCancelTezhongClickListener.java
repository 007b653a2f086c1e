/*
 * Opens CancelTezhongActivity and hands it the registering activity's id as the extra "id".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class KpwCancelTezhongClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwCancelTezhongClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(kpwActivity.context, CancelTezhongActivity.class);
        intent.putExtra("id", kpwActivity.id);
        // startActivityForResult routes the cancel screen's closing result back to
        // RegisterKpwActivity under code 1000.
        kpwActivity.startActivityForResult(intent, 1000);
    }
}
