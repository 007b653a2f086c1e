package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class CloseListActivityClickListener implements View.OnClickListener
{
  final RentalHouseListActivity activity;

  CloseListActivityClickListener(RentalHouseListActivity paramRentalHouseListActivity)
  {
    this.activity = paramRentalHouseListActivity;
  }

  public void onClick(View paramView)
  {
    // Closes the list screen without saving or refreshing anything.
    this.activity.finish();
  }
}
