/*
 * Closes the RegisterQczljyActivity it was built with when clicked, so entered data is dropped
 * without being submitted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class QczljyCancelClickListener implements View.OnClickListener {
    final RegisterQczljyActivity activity;

    QczljyCancelClickListener(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
