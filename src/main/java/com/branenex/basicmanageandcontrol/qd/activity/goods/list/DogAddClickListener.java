/*
 * Starts RegisterDogActivity in "dj" mode for a new record when the add button is tapped, passing
 * DogListActivity's dzbm and dzmc.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterDogActivity;

class DogAddClickListener implements View.OnClickListener {
    final DogListActivity activity;

    DogAddClickListener(DogListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        // reloadFlag is a static field, so this 1 stays readable by DogListActivity after the
        // registration screen opens.
        DogListActivity.reloadFlag = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterDogActivity.class);
        intent.putExtra("dzbm", activity.dzbm);
        intent.putExtra("dzmc", activity.dzmc);
        intent.putExtra("type", "dj");
        activity.startActivity(intent);
    }
}
