/*
 * Opens RegisterLowFlyerActivity in "bg" mode for the tapped row, passing that item's id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterLowFlyerActivity;

class LowFlyerListItemClickListener implements AdapterView.OnItemClickListener {
    final LowFlyerListActivity activity;

    LowFlyerListItemClickListener(LowFlyerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterLowFlyerActivity.class);
        intent.putExtra("type", "bg");
        // The list position is one ahead of the items index: tapping position 1 reads
        // items.get(0), and position 2 reads items.get(1).
        intent.putExtra("id", activity.items.get(position - 1).getId());
        activity.startActivity(intent);
    }
}
