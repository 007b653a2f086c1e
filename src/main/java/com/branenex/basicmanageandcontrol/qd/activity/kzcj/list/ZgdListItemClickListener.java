/*
 * Item click listener that opens ZgdActivity in "bg" mode for the tapped row. It passes that row's
 * id, taken from the activity's dataList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.ZgdActivity;

class ZgdListItemClickListener implements AdapterView.OnItemClickListener {
    final ZgdListActivit activity;

    ZgdListItemClickListener(ZgdListActivit zgdListActivit) {
        this.activity = zgdListActivit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ZgdActivity.class);
        intent.putExtra("type", "bg");
        // The index is position - 1, so list position 1 maps to dataList index 0. The list's first
        // position is not treated as a data row.
        intent.putExtra("id", this.activity.dataList.get(position - 1).getId());
        this.activity.startActivity(intent);
    }
}
