/*
 * Launches SqxfzActivity on tap by building an explicit Intent against the owning
 * KzcjTypeActivity's context and starting it from that activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.SqxfzActivity;

class SqxfzClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        SqxfzClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            it.setClass(activity.context, SqxfzActivity.class);
            // This is the same "type"/"dj" extra that GcjzClickListener sends; changing the key or
            // value here makes it differ from the other launchers.
            it.putExtra("type", "dj");
            activity.startActivity(it);
        }
    }
