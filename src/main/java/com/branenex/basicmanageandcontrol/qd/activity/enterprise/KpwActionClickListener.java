/*
 * Opens the registering activity's task popup through showTaskPopup whenever the attached view is
 * clicked. The listener holds no other state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwActionClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwActionClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        kpwActivity.showTaskPopup();
    }
}
