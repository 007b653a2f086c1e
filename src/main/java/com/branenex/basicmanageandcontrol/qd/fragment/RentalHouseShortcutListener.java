/*
 * Opens RentalHouseListActivity from the TasksFragment's activity when this shortcut is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.rentalhouse.RentalHouseListActivity;

class RentalHouseShortcutListener implements View.OnClickListener {
    final TasksFragment host;

    RentalHouseShortcutListener(TasksFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The "typee" extra is "shfw" here, while the floating population and nwpfrw shortcuts
        // send "shrk" and "nwpfrw".
        intent.putExtra("typee", "shfw");
        intent.setClass(host.getActivity(), RentalHouseListActivity.class);
        host.startActivity(intent);
    }
}
