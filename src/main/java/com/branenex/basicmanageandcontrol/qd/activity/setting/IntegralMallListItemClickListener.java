/*
 * Opens IntegralMallActivity for the tapped row of IntegralMallListActivity, passing flag lb, gq 1
 * and the row's hdid as intent extras.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class IntegralMallListItemClickListener implements AdapterView.OnItemClickListener {
    final IntegralMallListActivity integralMallListActivity;

    IntegralMallListItemClickListener(IntegralMallListActivity integralMallListActivity) {
        this.integralMallListActivity = integralMallListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.integralMallListActivity.context, IntegralMallActivity.class);
        intent.putExtra("flag", "lb");
        intent.putExtra("gq", "1");
        // position - 1 skips the list header
        intent.putExtra("hdid", this.integralMallListActivity.beanList.get(position - 1).getHdid());
        this.integralMallListActivity.startActivity(intent);
    }
}
