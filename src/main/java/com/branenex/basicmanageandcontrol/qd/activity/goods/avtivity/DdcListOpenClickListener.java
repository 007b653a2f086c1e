/*
 * Opens the list screen and passes the activity's dzbm and dzmc under the keys "dzbm" and "dzmc".
 * It starts the screen without waiting for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.DdcListActivity;

class DdcListOpenClickListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcListOpenClickListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity.context, DdcListActivity.class);
        intent.putExtra("dzbm",activity.dzbm);
        intent.putExtra("dzmc",activity.dzmc);
        activity.startActivity(intent);
    }
}
