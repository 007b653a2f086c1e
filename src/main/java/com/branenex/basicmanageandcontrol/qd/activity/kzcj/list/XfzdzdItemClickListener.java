/*
 * Opens XfzdzdActivity for a tapped row, passing type "bg" and that row's id taken from
 * XfzdzdListActivity's dataList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XfzdzdActivity;

class XfzdzdItemClickListener implements AdapterView.OnItemClickListener {
    final XfzdzdListActivity activity;


    XfzdzdItemClickListener(XfzdzdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with the header at position 0, a tap at position 3 sends the id of
        // dataList.get(2), the third loaded row.
        Intent it = new Intent();
        it.setClass(activity.context, XfzdzdActivity.class);
        it.putExtra("type", "bg");
        // position 0 is taken by the list header
        it.putExtra("id", activity.dataList.get(position - 1).id);
        activity.startActivity(it);
    }
}
