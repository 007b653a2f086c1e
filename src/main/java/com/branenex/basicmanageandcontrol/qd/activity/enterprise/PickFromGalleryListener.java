package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/**
 * Second button of the photo popup: picks a picture from the gallery (request 2).
 */
class PickFromGalleryListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    PickFromGalleryListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
