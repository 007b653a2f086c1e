/*
 * Offers deletion of the second uploaded photo through the activity's delete dialog for
 * fileIds[1].
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SecondItemClickListener implements View.OnClickListener{

    final Register2shoujyActivity activity;
    SecondItemClickListener(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only when at least two ids exist, so fileIds[1] is always in range.
        if (activity.fileIds.length > 1) {
            activity.showDeletePicDialog(activity.fileIds[1]);
        }
    }
}
