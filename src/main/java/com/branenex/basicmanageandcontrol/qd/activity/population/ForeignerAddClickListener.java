/*
 * Handles the add action on the foreigner list. It sets ForeignerListActivity's static needRefresh
 * flag to 1, then starts RegisterForeignerActivity with the "flag" extra set to "tj".
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

class ForeignerAddClickListener implements View.OnClickListener {
    final ForeignerListActivity activity;

    ForeignerAddClickListener(ForeignerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ForeignerListActivity.needRefresh = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterForeignerActivity.class);
        intent.putExtra("flag", "tj");
        activity.startActivity(intent);
    }
}
