/*
 * Opens RegisterMqgActivity in "bg" mode for the tapped row, passing the id of the matching bean
 * in the activity's items.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterMqgActivity;

class MqgItemClickListener implements AdapterView.OnItemClickListener {
    final MqgListActivity activity;

    MqgItemClickListener(MqgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, RegisterMqgActivity.class);
        intent.putExtra("type", "bg");
        // the list has a header row, so positions start at 1
        intent.putExtra("id", this.activity.items.get(position - 1).getId());
        this.activity.startActivity(intent);
    }
}
