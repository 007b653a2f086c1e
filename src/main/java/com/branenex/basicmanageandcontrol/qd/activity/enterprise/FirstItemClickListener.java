/*
 * Calls showDeletePicDialog with the first entry of fileIds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FirstItemClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    FirstItemClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        // With no file ids the click does nothing, which avoids an out-of-bounds read of index 0.
        if(activity.fileIds.length > 0){
            activity.showDeletePicDialog(activity.fileIds[0]);
        }
    }
}
