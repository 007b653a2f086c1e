/*
 * Opens TrsyActivity on a tap, with an explicit Intent whose component comes from the owning
 * KzcjTypeActivity's context.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.TrsyActivity;

class TrsyClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        TrsyClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            it.setClass(activity.context, TrsyActivity.class);
            // Sends the "type" extra with value "dj", matching the Gcjz, Sqxfz, Tcc, Xfzddw,
            // Xfzdzd and Xhs listeners.
            it.putExtra("type", "dj");

            activity.startActivity(it);
        }
    }
