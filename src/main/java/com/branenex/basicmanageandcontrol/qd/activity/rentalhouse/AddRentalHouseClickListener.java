package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

class AddRentalHouseClickListener implements View.OnClickListener {
    final    RentalHouseListActivity activity;

    AddRentalHouseClickListener(RentalHouseListActivity paramRentalHouseListActivity) {
        this.activity = paramRentalHouseListActivity;
    }

    public void onClick(View paramView) {
        RentalHouseListActivity.needRefresh = 1;
        Intent localIntent = new Intent();
        localIntent.setClass(this.activity.context,
                RegisterRentalHouseActivity.class);
        // "tj" is sent without an id. Opening an existing row sends "bg" and its id instead.
        localIntent.putExtra("flag", "tj");
        // listType must be non-null here. "sbfw" lists pass gzyh "gzyh", and every other list
        // passes "wgy".
        if (this.activity.listType.equals("sbfw")) {
            localIntent.putExtra("gzyh", "gzyh");
        } else {
            localIntent.putExtra("gzyh", "wgy");
        }
        this.activity.startActivity(localIntent);
    }
}
