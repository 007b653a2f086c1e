/*
 * Offers deletion of the first uploaded photo by opening the activity's delete dialog for
 * fileIds[0].
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FirstItemClickListener implements View.OnClickListener{

    final Register2shoujyActivity activity;
    FirstItemClickListener(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The length check skips the dialog when no photo id exists, which avoids an out-of-bounds
        // read.
        if (activity.fileIds.length>0){
            activity.showDeletePicDialog(activity.fileIds[0]);
        }
    }
}
