/*
 * Click handler that just finishes RegisterKaisuojyActivity, with no request sent and no result
 * set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    FinishClickListener3(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
