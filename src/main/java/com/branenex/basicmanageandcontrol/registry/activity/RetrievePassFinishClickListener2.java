/*
 * Click handler that closes the RetrievePassActivity passed to its constructor by calling finish
 * on it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class RetrievePassFinishClickListener2 implements android.view.View.OnClickListener {

    final RetrievePassActivity activity;

    RetrievePassFinishClickListener2(RetrievePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
