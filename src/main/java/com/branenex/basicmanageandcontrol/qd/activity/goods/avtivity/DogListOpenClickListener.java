/*
 * Opens the dog list screen. It sends the activity's areaCode and areaName under the keys "dzbm"
 * and "dzmc", the same keys the other list listener uses with its own fields.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.DogListActivity;

class DogListOpenClickListener implements View.OnClickListener {
    final RegisterDogActivity activity;

    DogListOpenClickListener(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity.context, DogListActivity.class);
        intent.putExtra("dzbm",activity.areaCode);
        intent.putExtra("dzmc",activity.areaName);
        activity.startActivity(intent);
    }
}
