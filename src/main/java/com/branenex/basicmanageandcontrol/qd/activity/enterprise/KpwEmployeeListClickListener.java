/*
 * Opens YuangongListActivity with the activity's id under the extra key "dwbm", without asking for
 * a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class KpwEmployeeListClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwEmployeeListClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(kpwActivity.context, YuangongListActivity.class);
        // KpwSaveResponseHandler opens the same screen but passes relationId under this key
        // instead of id.
        intent.putExtra("dwbm", kpwActivity.id);
        kpwActivity.startActivity(intent);
    }
}
