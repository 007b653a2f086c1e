/*
 * On click, asks the activity to show its delete dialog for the first stored old file id. When
 * oldFileIds is empty, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FirstImageClickListener3 implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    FirstImageClickListener3(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        if(activity.oldFileIds.length > 0)
            activity.showDeleteDialog(activity.oldFileIds[0]);
    }
}
