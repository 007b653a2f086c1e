/*
 * Opens RegisterDogActivity for the tapped dog row, with type "bg" and the row's id, using
 * DogListActivity's context and dataList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterDogActivity;

class DogListItemClickListener implements AdapterView.OnItemClickListener {

    final DogListActivity activity;

    DogListItemClickListener(DogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterDogActivity.class);
        intent.putExtra("type", "bg");
        // Positions run one ahead of dataList indices, so position 1 reads element 0 and position
        // 3 reads element 2.
        intent.putExtra("id", activity.dataList.get(position - 1).getId());
        activity.startActivity(intent);
    }
}
