/*
 * Click handler that first sets the static refreshFlag of TrsyListActivity to 1 and then opens
 * TrsyActivity with the extra type "dj". Because the flag is static, every TrsyListActivity
 * instance sees the same value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.TrsyActivity;

class TrsyRegisterListener implements View.OnClickListener {
   final TrsyListActivity activity;

   TrsyRegisterListener(TrsyListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      TrsyListActivity.refreshFlag = 1;
      Intent intent = new Intent();
      intent.setClass(this.activity.context, TrsyActivity.class);
      intent.putExtra("type", "dj");
      this.activity.startActivity(intent);
   }
}
