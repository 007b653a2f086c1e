/*
 * Ends the RegisterKpwActivity screen by calling finish on it when the attached view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwCloseClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwCloseClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        kpwActivity.finish();
    }
}
