/*
 * Opens CancelZhongdianActivity for the current record, passing activity.id as the "id" extra, and
 * waits for its result under request code 1000 in the activity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelZhongdianClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    CancelZhongdianClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelZhongdianActivity.class);
        intent.putExtra("id", activity.id);
        activity.startActivityForResult(intent, 1000);
    }
}
