/*
 * Click handler that first sets the static refreshFlag of GcjzListActivity to 1 and then opens
 * GcjzActivity with the extra type "dj". Because the flag is static, every GcjzListActivity
 * instance sees the same value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.GcjzActivity;

class GcjzRegisterListener implements View.OnClickListener {
   final GcjzListActivity activity;

   GcjzRegisterListener(GcjzListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      GcjzListActivity.refreshFlag = 1;
      Intent intent = new Intent();
      intent.setClass(this.activity.context, GcjzActivity.class);
      intent.putExtra("type", "dj");
      this.activity.startActivity(intent);
   }
}
