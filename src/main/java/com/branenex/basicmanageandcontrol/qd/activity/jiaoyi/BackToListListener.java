/*
 * Back-click handler for RegisterDiandangjyActivity. Unless flag is "bg", it opens
 * JiaoyiListActivity with list 0 and an empty RequestParams, then finishes the current screen.
 * With flag "bg" it calls the activity's logoffTrade instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class BackToListListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    BackToListListener(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // A null flag also takes the list path, because the null check is tested first.
        if (this.activity.flag == null || !this.activity.flag.equals("bg")) {
            intent.setClass(this.activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 0);
            intent.putExtra("param", new RequestParams());
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        this.activity.logoffTrade();
    }
}
