/*
 * Opens the transaction list as list type 19 with an empty RequestParams as param, then finishes
 * this form. XiuxianSubmitResponseHandler sends the same extras after a successful save.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class XiuxianOpenListClickListener implements View.OnClickListener {
    final RegisterXiuxianjyActivity activity;

    XiuxianOpenListClickListener(RegisterXiuxianjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, JiaoyiListActivity.class);
        // The form is finished so Back does not return to it.
        intent.putExtra("list", 19);
        // The param extra is present but carries no values.
        intent.putExtra("param", new com.loopj.android.http.RequestParams());
        activity.startActivity(intent);
        activity.finish();
    }
}
