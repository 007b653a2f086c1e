/*
 * Submits the form with openEmployeeList cleared, so on success XfzddwSubmitResponseHandler only
 * finishes the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ResetFlagClickListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        ResetFlagClickListener(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            // The flag has to be set before submit(), because the submit response reads it later.
            activity.openEmployeeList=false;
            activity.submit();
        }
    }
