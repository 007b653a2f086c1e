/*
 * Launches XfzddwActivity when clicked, building the explicit Intent from the owning
 * KzcjTypeActivity's context and calling that activity's startActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XfzddwActivity;

class XfzddwClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        XfzddwClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            it.setClass(activity.context, XfzddwActivity.class);
            // Attaches the string extra "type" = "dj"; it must be put before the startActivity
            // call below for the started activity to receive it.
            it.putExtra("type", "dj");

            activity.startActivity(it);
        }
    }
