/*
 * Click handler that passes the activity's zanzhuView and zanzhuLayout to switchTab, the
 * counterpart of FirstSelectListener's peopleView pair.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class SecondSelectListener implements View.OnClickListener {
   final RegisterFloatingPopulationActivity activity;

   SecondSelectListener(RegisterFloatingPopulationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.switchTab(this.activity.zanzhuView, this.activity.zanzhuLayout);
   }
}
