package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class CloseSearchClickListener implements View.OnClickListener
{
  final SearchRentalHouseActivity activity;

  CloseSearchClickListener(SearchRentalHouseActivity paramSearchRentalHouseActivity)
  {
    this.activity = paramSearchRentalHouseActivity;
  }

  public void onClick(View paramView)
  {
    // Finishes the search screen without setting a result.
    this.activity.finish();
  }
}
