/*
 * Opens RegisterForeignerActivity for a tapped row of the foreigner list, passing the row's rkbm
 * and the flag "bg" as intent extras.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class ForeignerItemClickListener implements AdapterView.OnItemClickListener {
    final ForeignerListActivity activity;

    ForeignerItemClickListener(ForeignerListActivity foreignerListActivity) {
        this.activity = foreignerListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 进入详细
        Intent intent = new Intent();
        intent.putExtra("flag", "bg");
        // Positions are shifted down by one before items is indexed, so list position 1 reads
        // items.get(0).
        intent.putExtra("rkbm", activity.items.get(position - 1)
                .getRkbm());
        intent.setClass(activity.context,
                RegisterForeignerActivity.class);
        activity.startActivity(intent);
    }

}
