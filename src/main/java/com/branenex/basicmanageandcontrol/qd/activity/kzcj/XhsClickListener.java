/*
 * Opens XhsActivity when clicked, creating an explicit Intent from the owning KzcjTypeActivity's
 * context and starting it on that activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XhsActivity;

class XhsClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        XhsClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            it.setClass(activity.context, XhsActivity.class);
            // Sets the "type" string extra to "dj" before the activity is started, as the other
            // "type" senders here do.
            it.putExtra("type", "dj");

            activity.startActivity(it);
        }
    }
