/*
 * Next-step button handler. When the activity's mode is "bg" it calls logoffRegistration.
 * Otherwise it opens DaoJuXinXiListActivity and closes the current screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class GzdjdjxxNextStepClickListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxNextStepClickListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Checking null first makes an unset mode take the list branch instead of throwing.
        if (activity.mode != null && activity.mode.equals("bg")) {
            activity.logoffRegistration();
        } else {
            intent.setClass(activity.context, DaoJuXinXiListActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
