/*
 * Back-button handler for RegisterKaisuojyActivity that picks its exit path from the activity's
 * flag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class BackClickListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    BackClickListener(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        // A null flag or any value other than "bg" takes the list path: JiaoyiListActivity opens
        // with list 3 and empty RequestParams, and this activity finishes. Only "bg" calls
        // logoffJyxx instead.
        if (this.activity.flag == null || !this.activity.flag.equals("bg")) {
            intent.setClass(this.activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 3);
            intent.putExtra("param", new RequestParams());
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        this.activity.logoffJyxx();
    }
}
