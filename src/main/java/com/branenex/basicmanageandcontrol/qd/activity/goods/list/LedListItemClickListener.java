/*
 * Opens RegisterLedActivity in "bg" mode for the tapped row, passing that item's id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterLedActivity;

class LedListItemClickListener implements AdapterView.OnItemClickListener {
    final LedListActivity activity;

    LedListItemClickListener(LedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterLedActivity.class);
        intent.putExtra("type", "bg");
        // The list position runs one ahead of the items index, so position 1 maps to items.get(0).
        intent.putExtra("id", activity.items.get(position - 1).getId());
        activity.startActivity(intent);
    }
}
