/*
 * On tap, starts CancelTezhongActivity for the record held in the activity's id field and expects
 * a result back under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelSpecialClickListener implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    CancelSpecialClickListener(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(activity.context, CancelTezhongActivity.class);
            // The record id travels under the key "id".
            intent.putExtra("id", activity.id);
            activity.startActivityForResult(intent, 1000);
        }
}
