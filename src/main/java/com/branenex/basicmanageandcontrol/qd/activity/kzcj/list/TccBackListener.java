/*
 * Click handler that finishes the TccListActivity it was built with, closing that screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class TccBackListener implements View.OnClickListener {
   final TccListActivity activity;

   TccBackListener(TccListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
