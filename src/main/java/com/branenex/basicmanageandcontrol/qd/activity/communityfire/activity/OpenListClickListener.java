/*
 * Opens TrsyListActivity from TrsyActivity on click, using a plain intent with no extras. Unlike
 * NavigateAfterSaveHandler, it does not finish the current activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TrsyListActivity;

class OpenListClickListener implements OnClickListener {
    final TrsyActivity activity;

    OpenListClickListener(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(this.activity.context, TrsyListActivity.class);

        activity.startActivity(intent);
    }
}
