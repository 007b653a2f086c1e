/*
 * Closes the registration screen on click by finishing the activity, with no prompt and no result
 * set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    //主类
    final RegisterYuangongActivity activity;
    CloseClickListener(RegisterYuangongActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
