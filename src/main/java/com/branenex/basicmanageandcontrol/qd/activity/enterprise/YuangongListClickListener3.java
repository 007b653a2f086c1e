/*
 * Opens YuangongListActivity with activity.id as the dwbm extra. Unlike SubmitResponseHandler5, it
 * neither sets needReload nor finishes the form, and it passes id rather than relationId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YuangongListClickListener3 implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    YuangongListClickListener3(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }
}
