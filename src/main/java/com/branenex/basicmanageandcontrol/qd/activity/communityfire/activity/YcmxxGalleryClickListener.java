package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

/** Second button of the photo popup: picks a picture from the gallery (request 2). */
class YcmxxGalleryClickListener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxGalleryClickListener(YcmxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
