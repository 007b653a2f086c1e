/*
 * Offers deletion of the third uploaded photo through the activity's delete dialog for fileIds[2].
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ThirdItemClickListener implements View.OnClickListener{

    final Register2shoujyActivity activity;
    ThirdItemClickListener(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only with three or more ids, which keeps fileIds[2] in range.
        if (activity.fileIds.length > 2) {
            activity.showDeletePicDialog(activity.fileIds[2]);
        }
    }

}
