/*
 * Switches source between "gr" and "pcs", updates the switch button label and saves the choice as
 * preference "fwsource". It then empties the list and reloads page 1 with loadState 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class ToggleScopeClickListener implements View.OnClickListener
{
  final RentalHouseListActivity activity;

  ToggleScopeClickListener(RentalHouseListActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // A source other than "gr" or "pcs" is left unchanged, but it is still saved and the list
    // still reloads.
    if (this.activity.source.equals("gr"))
    {
      this.activity.source = "pcs";
      this.activity.switchButton.setText("责任区数据");
    }
    else if (this.activity.source.equals("pcs"))
    {
      this.activity.source = "gr";
      this.activity.switchButton.setText("个人数据");
    }
    MyApp.savePreference("fwsource", this.activity.source);
    this.activity.hasMore = true;
    this.activity.pageNum = 1;
    this.activity.loadState = 1;
    this.activity.houses.clear();
    this.activity.adapter.notifyDataSetChanged();
    this.activity.requestPage(1, this.activity.pageSize);
  }
}
