/*
 * Click handler that only finishes RegisterChengZujyActivity; nothing from the form is sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FinishChengZujyListener implements View.OnClickListener {
    final RegisterChengZujyActivity activity;

    FinishChengZujyListener(RegisterChengZujyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
