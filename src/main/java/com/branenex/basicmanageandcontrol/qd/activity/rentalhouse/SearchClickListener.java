/*
 * Copies the occupancy filter from occupancyStatusView's tag and the address filter from
 * addressEdit into the activity. It then empties the list and requests page 1 with loadState 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class SearchClickListener implements View.OnClickListener
{
  final RentalHouseListActivity activity;

  SearchClickListener(RentalHouseListActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // A null tag, an empty one or the text "null" all become the empty filter "". The address text
    // follows the same rule.
    if ((this.activity.occupancyStatusView.getTag() != null) && (!this.activity.occupancyStatusView.getTag().toString().equals("")) && (!this.activity.occupancyStatusView.getTag().toString().equals("null")))
      this.activity.occupancyStatus = this.activity.occupancyStatusView.getTag().toString();
    else
      this.activity.occupancyStatus = "";
    if ((this.activity.addressEdit.getText() != null) && (!this.activity.addressEdit.getText().toString().equals("")) && (!this.activity.addressEdit.getText().toString().equals("null")))
      this.activity.filterText = this.activity.addressEdit.getText().toString();
    else
      this.activity.filterText = "";
    this.activity.houses.clear();
    this.activity.adapter.notifyDataSetChanged();
    // Clears the static needRefresh flag, which AddRentalHouseClickListener sets to 1.
    RentalHouseListActivity.needRefresh = 0;
    this.activity.hasMore = true;
    this.activity.loadState = 1;
    this.activity.requestPage(1, this.activity.pageSize);
    this.activity.pageNum = 1;
  }
}
