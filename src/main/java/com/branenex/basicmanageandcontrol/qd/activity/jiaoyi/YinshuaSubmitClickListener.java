/*
 * Despite its name, this click does one of two things. With actionFlag bg it calls
 * logoffTransaction; otherwise it opens the transaction list as type 7 with empty params and
 * finishes the form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class YinshuaSubmitClickListener implements View.OnClickListener {
    final RegisterYinshuajyActivity activity;

    YinshuaSubmitClickListener(RegisterYinshuajyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The null check comes first, so a missing actionFlag falls into the list branch instead
        // of throwing.
        if(activity.actionFlag!=null&&activity.actionFlag.equals("bg")){
            activity.logoffTransaction();
        }else{
            intent.setClass(activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 7);
            intent.putExtra("param", new com.loopj.android.http.RequestParams());
            activity.startActivity(intent);
            activity.finish();
        }

    }
}
