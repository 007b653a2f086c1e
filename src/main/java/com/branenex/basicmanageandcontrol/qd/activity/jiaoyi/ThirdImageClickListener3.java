/*
 * On click, shows the delete dialog for oldFileIds[2] when the array holds at least 3 ids. With
 * fewer ids the click is ignored, which avoids an index error.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ThirdImageClickListener3 implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    ThirdImageClickListener3(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        if(activity.oldFileIds.length >= 3)
            activity.showDeleteDialog(activity.oldFileIds[2]);
    }
}
