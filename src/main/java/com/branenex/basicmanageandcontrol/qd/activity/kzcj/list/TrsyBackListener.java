/*
 * Click handler that finishes the TrsyListActivity it was built with, closing that screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class TrsyBackListener implements View.OnClickListener {
   final TrsyListActivity activity;

   TrsyBackListener(TrsyListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
