/*
 * Opens YuangongListActivity with the activity's id under "dwbm". It uses startActivity, so no
 * result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YzcEmployeeListListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcEmployeeListListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        // YzcSaveResponseHandler fills the same "dwbm" extra from relationId instead of id.
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }
}
