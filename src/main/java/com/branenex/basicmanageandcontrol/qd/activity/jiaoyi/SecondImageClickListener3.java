/*
 * On click, shows the activity's delete dialog for oldFileIds[1]. The check for a length of at
 * least 2 keeps an array with fewer ids from raising an index error, and such a click is ignored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SecondImageClickListener3 implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    SecondImageClickListener3(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        if(activity.oldFileIds.length >= 2)
            activity.showDeleteDialog(activity.oldFileIds[1]);
    }
}
