/*
 * Opens FloatingPopulationListActivity from the TasksFragment's activity when this shortcut is
 * clicked.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.population.FloatingPopulationListActivity;

class FloatingPopulationShortcutListener implements View.OnClickListener {
    final TasksFragment host;

    FloatingPopulationShortcutListener(TasksFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The "typee" extra is "shrk" here, while the nwpfrw and rental shortcuts send "nwpfrw"
        // and "shfw" to their own list activities.
        intent.putExtra("typee", "shrk");
        intent.setClass(host.getActivity(), FloatingPopulationListActivity.class);
        host.startActivity(intent);
    }
}
