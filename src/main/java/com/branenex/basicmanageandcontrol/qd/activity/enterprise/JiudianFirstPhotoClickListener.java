/*
 * Offers to delete the first image named in the activity's imageNames array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class JiudianFirstPhotoClickListener implements android.view.View.OnClickListener {
    final RegisterJiudianActivity jiudianActivity;

    JiudianFirstPhotoClickListener(RegisterJiudianActivity activity)
    {
        jiudianActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The length check keeps index 0 in range, so an empty array makes the click do nothing.
        if(jiudianActivity.imageNames.length > 0)
            jiudianActivity.showDeleteDialog(jiudianActivity.imageNames[0]);
    }
}
