/*
 * Starts TccActivity when its view is clicked, resolving the class through the owning
 * KzcjTypeActivity's context and starting it from that activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.TccActivity;

class TccClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        TccClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            it.setClass(activity.context, TccActivity.class);
            // Puts the string "dj" under the key "type"; the extra has to be set before the
            // startActivity call for the started activity to receive it.
            it.putExtra("type", "dj");
            activity.startActivity(it);
        }
    }
