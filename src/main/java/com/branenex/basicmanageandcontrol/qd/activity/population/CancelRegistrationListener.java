/*
 * Click handler that opens CancelFloatingPopulationActivity for the activity's current record. It
 * passes recordId under the extra "rkbm" and starts the screen for a result with request code
 * 10000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

class CancelRegistrationListener implements View.OnClickListener {
   final RegisterFloatingPopulationActivity activity;

   CancelRegistrationListener(RegisterFloatingPopulationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent();
      intent.setClass(this.activity.context, CancelFloatingPopulationActivity.class);
      intent.putExtra("rkbm", this.activity.recordId);
      this.activity.startActivityForResult(intent, 10000);
   }
}
