/*
 * Click handler that opens CancelTezhongActivity for a result and passes the current unit's id as
 * the "id" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class DanweiCancelSpecialClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiCancelSpecialClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        intent.putExtra("id", activity.id);
        // The result returns under request code 1000; the close button in CancelCloseClickListener
        // finishes without calling setResult.
        activity.startActivityForResult(intent, 1000);
    }

}
