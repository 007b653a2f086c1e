/*
 * Row-click handler for the Txry list. It opens TxryActivity in "bg" mode with the list activity's
 * id and the bean of the tapped row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.TxryActivity;


class TxryItemClickListener implements AdapterView.OnItemClickListener {
    final TxryListActivit activity;

    TxryItemClickListener(TxryListActivit txryListActivit) {
        this.activity = txryListActivit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity.context, TxryActivity.class);
        intent.putExtra("type", "bg");
        intent.putExtra("id", activity.id);
        // Position is offset by one for the list header
        intent.putExtra("bean", activity.adapter.getItem(position - 1));
        activity.startActivity(intent);
    }
}
