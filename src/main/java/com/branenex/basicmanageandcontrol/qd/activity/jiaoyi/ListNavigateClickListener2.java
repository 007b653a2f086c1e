/*
 * Click handler that opens JiaoyiListActivity with list extra 18 and an empty RequestParams under
 * param. It then finishes the current registration screen, so going back from the list skips that
 * screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class ListNavigateClickListener2 implements View.OnClickListener {
    final RegisterQitayulejyActivity activity;

    ListNavigateClickListener2(RegisterQitayulejyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, JiaoyiListActivity.class);
        intent.putExtra("list", 18);
        RequestParams params = new RequestParams();
        intent.putExtra("param", params);
        activity.startActivity(intent);
        activity.finish();
    }
}
