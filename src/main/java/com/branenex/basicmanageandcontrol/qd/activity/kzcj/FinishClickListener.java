/*
 * Closes the owning KzcjTypeActivity on tap by calling its finish, which returns to the screen
 * below it in the task.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        FinishClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
