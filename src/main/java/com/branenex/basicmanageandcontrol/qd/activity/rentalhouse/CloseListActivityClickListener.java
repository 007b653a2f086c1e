/*
 * Closes the rental house list screen by finishing RentalHouseListActivity when the bound view is
 * clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class CloseListActivityClickListener implements View.OnClickListener
{
  final RentalHouseListActivity activity;

  CloseListActivityClickListener(RentalHouseListActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
