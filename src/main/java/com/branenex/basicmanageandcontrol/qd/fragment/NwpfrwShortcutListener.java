/*
 * Opens NwpfrwListActivity from the TasksFragment's activity when this shortcut is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.population.NwpfrwListActivity;

class NwpfrwShortcutListener implements View.OnClickListener {
    final TasksFragment host;

    NwpfrwShortcutListener(TasksFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The "typee" extra is "nwpfrw" here, while the floating population and rental shortcuts
        // send "shrk" and "shfw".
        intent.putExtra("typee", "nwpfrw");
        intent.setClass(host.getActivity(), NwpfrwListActivity.class);
        host.startActivity(intent);
    }
}
