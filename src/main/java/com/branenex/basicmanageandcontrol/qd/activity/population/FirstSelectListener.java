/*
 * Click handler that passes the activity's peopleView and peopleLayout to switchTab, the
 * counterpart of SecondSelectListener's zanzhuView pair.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class FirstSelectListener implements View.OnClickListener {
   final RegisterFloatingPopulationActivity activity;

   FirstSelectListener(RegisterFloatingPopulationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.switchTab(this.activity.peopleView, this.activity.peopleLayout);
   }
}
