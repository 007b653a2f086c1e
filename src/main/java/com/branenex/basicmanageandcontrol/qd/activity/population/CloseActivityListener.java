/*
 * Click handler that closes the registration screen by calling finish on the activity it was built
 * with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
   final RegisterFloatingPopulationActivity activity;

   CloseActivityListener(RegisterFloatingPopulationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
