/*
 * Closes the search screen by finishing SearchRentalHouseActivity when the bound view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class CloseSearchClickListener implements View.OnClickListener
{
  final SearchRentalHouseActivity activity;

  CloseSearchClickListener(SearchRentalHouseActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
