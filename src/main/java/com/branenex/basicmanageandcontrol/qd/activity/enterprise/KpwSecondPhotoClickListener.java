/*
 * Asks to delete the second entry of fileNames through showDeletePicDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwSecondPhotoClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwSecondPhotoClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // At least two names are needed; with length 1, index 1 would not exist and nothing
        // happens.
        if(kpwActivity.fileNames.length > 1)
            kpwActivity.showDeletePicDialog(kpwActivity.fileNames[1]);
    }
}
