/*
 * Closes the CancelYuleActivity screen by calling finish on the activity it was built with
 * whenever the attached view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CancelYuleCloseListener implements android.view.View.OnClickListener {
    final CancelYuleActivity yuleActivity;

    CancelYuleCloseListener(CancelYuleActivity activity)
    {
        yuleActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        yuleActivity.finish();
    }
}
