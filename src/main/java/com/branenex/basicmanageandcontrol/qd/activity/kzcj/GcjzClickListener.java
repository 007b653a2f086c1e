/*
 * Starts GcjzActivity from the owning KzcjTypeActivity when tapped, using an explicit Intent built
 * from that activity's context.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.GcjzActivity;

class GcjzClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        GcjzClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            it.setClass(activity.context, GcjzActivity.class);
            // Adds the string extra "type" with value "dj", the same pair the Sqxfz, Tcc, Trsy,
            // Xfzddw, Xfzdzd and Xhs listeners send.
            it.putExtra("type", "dj");
            activity.startActivity(it);
        }
    }
