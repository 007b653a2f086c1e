/*
 * Row-click handler for the Xfzddw list. It opens XfzddwActivity in "bg" mode with the id of the
 * tapped unit.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.XfzddwActivity;

class XfzddwItemClickListener implements AdapterView.OnItemClickListener {
    final XfzddwListActivity activity;

    XfzddwItemClickListener(XfzddwListActivity xfzddwListActivity) {
        this.activity = xfzddwListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity.context, XfzddwActivity.class);
        intent.putExtra("type", "bg");
        // Position is offset by one for the list header
        intent.putExtra("id", activity.dataList.get(position - 1).id);
        activity.startActivity(intent);
    }
}
