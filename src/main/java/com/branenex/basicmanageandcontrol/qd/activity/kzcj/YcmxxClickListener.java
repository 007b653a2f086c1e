/*
 * Starts YcmxxActivity on a tap with an explicit Intent built from the owning KzcjTypeActivity's
 * context; that activity hides the button this listener is set on.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.YcmxxActivity;

class YcmxxClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        YcmxxClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // No extras are attached before the activity is started.
            Intent it = new Intent();
            it.setClass(activity.context, YcmxxActivity.class);
            activity.startActivity(it);
        }
    }
