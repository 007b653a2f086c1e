/*
 * Click handler that moves from CORetrievePassActivity to ResetPassActivity, building the intent
 * from the activity's context field.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class GoToResetPassClickListener implements android.view.View.OnClickListener {

    final CORetrievePassActivity activity;

    GoToResetPassClickListener(CORetrievePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ResetPassActivity.class);
        activity.startActivity(intent);
        // Finishing after starting the new screen removes this one from the back stack, so Back
        // from the reset screen skips it.
        activity.finish();
    }
}
