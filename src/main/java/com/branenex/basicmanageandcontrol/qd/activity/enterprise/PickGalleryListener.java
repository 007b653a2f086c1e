/*
 * Closes the activity's pickPopup, then asks the system for an app that can return image content.
 * The chosen picture comes back to RegisterNopersonDanweiActivity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/**
 * Second button of the photo popup: picks a picture from the gallery (request 2).
 */
class PickGalleryListener implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    PickGalleryListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The reply arrives under FLAG_GALLERY, so onActivityResult has to compare against that
        // same constant.
        activity.startActivityForResult(intent, RegisterNopersonDanweiActivity.FLAG_GALLERY);
    }
}
