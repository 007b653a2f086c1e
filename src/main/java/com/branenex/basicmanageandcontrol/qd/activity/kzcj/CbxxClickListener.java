/*
 * Opens CbxxActivity when its view is tapped, building an explicit Intent from the owning
 * KzcjTypeActivity's context and starting it from that activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.CbxxActivity;

class CbxxClickListener implements View.OnClickListener {

        final KzcjTypeActivity activity;
        CbxxClickListener(KzcjTypeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Unlike the Gcjz or Xhs listeners, no "type" extra is added to this Intent.
            Intent it = new Intent();
            it.setClass(activity.context, CbxxActivity.class);
            activity.startActivity(it);
        }
    }
