/*
 * Click handler that opens YuangongListActivity and passes the activity's id as the "dwbm" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class TezhongYuangongClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongYuangongClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        intent.putExtra("dwbm", activity.id);
        // Plain startActivity is used, so no result comes back to RegisterTezhongActivity.
        activity.startActivity(intent);

    }
}
