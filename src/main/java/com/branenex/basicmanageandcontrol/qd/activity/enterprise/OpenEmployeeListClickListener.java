/*
 * Opens YuangongListActivity directly for activity.id under the dwbm extra, without submitting;
 * SubmitResponseHandler7 opens the same screen after a submit but passes relationId instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

    class OpenEmployeeListClickListener implements View.OnClickListener {
    final RegisterTzsActivity activity;

    OpenEmployeeListClickListener(RegisterTzsActivity activity) {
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
