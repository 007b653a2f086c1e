/*
 * Closes RegisterJdwlyActivity through finish() when the bound view is tapped; nothing in the form
 * is saved on this path.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishClickListener6 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    FinishClickListener6(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
             activity.finish();
        }
}
