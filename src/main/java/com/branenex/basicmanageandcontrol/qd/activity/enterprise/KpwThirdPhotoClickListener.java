/*
 * Asks to delete the third entry of fileNames through showDeletePicDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwThirdPhotoClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwThirdPhotoClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // At least three names are needed so that index 2 exists; shorter arrays make the click do
        // nothing.
        if(kpwActivity.fileNames.length > 2)
            kpwActivity.showDeletePicDialog(kpwActivity.fileNames[2]);
    }
}
