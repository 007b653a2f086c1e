/*
 * Starts XfzdzdActivity on tap using an explicit Intent tied to the owning KzcjTypeActivity's
 * context.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XfzdzdActivity;

class XfzdzdClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        XfzdzdClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            it.setClass(activity.context, XfzdzdActivity.class);
            // Adds "type" with the value "dj", the same value every listener in this package that
            // sends a "type" key uses.
            it.putExtra("type", "dj");
            activity.startActivity(it);
        }
    }
