/*
 * Opens ZgdListActivit when tapped, building an explicit Intent from the owning KzcjTypeActivity's
 * context and starting it from that activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.ZgdListActivit;

class ZgdListClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        ZgdListClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // This Intent is sent without extras, as SfdxListClickListener's is.
            Intent it = new Intent();
            it.setClass(activity.context, ZgdListActivit.class);
            activity.startActivity(it);
        }
    }
