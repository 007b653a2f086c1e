/*
 * Opens SfdxListActivit when tapped, through an explicit Intent built from the owning
 * KzcjTypeActivity's context and started on that activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.SfdxListActivit;

class SfdxListClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        SfdxListClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // No extras are added here, unlike the listeners that send "type".
            Intent it = new Intent();
            it.setClass(activity.context, SfdxListActivit.class);
            activity.startActivity(it);
        }
    }
