/*
 * Click handler whose action depends on the activity's flag. Unless flag equals "bg", it opens
 * JiaoyiListActivity with the activity's unique value and an empty RequestParams, then finishes.
 * With "bg" it calls deleteTransaction instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class NextStepClickListener2 implements View.OnClickListener {
    final RegisterWeiBaojyActivity activity;

    NextStepClickListener2(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        // A null flag takes the list branch, as does any value other than "bg".
        if (this.activity.flag == null || !this.activity.flag.equals("bg")) {
            intent.setClass(this.activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", this.activity.unique);
            intent.putExtra("param", new com.loopj.android.http.RequestParams());
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        this.activity.deleteTransaction();
    }
}
