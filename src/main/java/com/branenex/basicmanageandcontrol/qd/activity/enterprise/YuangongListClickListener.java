/*
 * Opens YuangongListActivity for the unit held in the RegisterYuleActivity, passing its id as the
 * "dwbm" extra. It uses startActivity, so no result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YuangongListClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    YuangongListClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context,
                YuangongListActivity.class);
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }
}
