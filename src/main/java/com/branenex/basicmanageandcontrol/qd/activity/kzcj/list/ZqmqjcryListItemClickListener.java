/*
 * Item click listener that opens ZqmqjcryActivity in "bg" mode. It passes the list activity's own
 * id and the tapped row's bean.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.ZqmqjcryActivity;


class ZqmqjcryListItemClickListener implements AdapterView.OnItemClickListener {
    final ZqmqjcryListActivit activity;

    ZqmqjcryListItemClickListener(ZqmqjcryListActivit zqmqjcryListActivit) {
        this.activity = zqmqjcryListActivit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ZqmqjcryActivity.class);
        intent.putExtra("type", "bg");
        // The id is the list activity's id, not the row's. The row's data travels in the "bean"
        // extra.
        intent.putExtra("id", this.activity.id);
        // The bean comes from the adapter at position - 1, so list position 1 is the first item.
        intent.putExtra("bean", this.activity.adapter.getItem(position - 1));
        this.activity.startActivity(intent);
    }
}
