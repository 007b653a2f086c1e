/*
 * Opens CancelYuangongActivity for the employee being edited, passing the activity's id under the
 * key ygbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    //主类
    final RegisterYuangongActivity activity;
    CancelClickListener(RegisterYuangongActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();
        intent.setClass(activity.context, CancelYuangongActivity.class);
        intent.putExtra("ygbm", activity.id);
        // Request code 10000 is what the activity's onActivityResult receives when that screen
        // returns.
        activity.startActivityForResult(intent, 10000);
    }
}
