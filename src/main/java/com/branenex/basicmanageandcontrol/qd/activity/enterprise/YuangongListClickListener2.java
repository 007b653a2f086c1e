/*
 * Opens YuangongListActivity for the current record, passing activity.id as the "dwbm" extra, as a
 * plain start that waits for no result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YuangongListClickListener2 implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    YuangongListClickListener2(RegisterZhongdianActivity activity) {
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
