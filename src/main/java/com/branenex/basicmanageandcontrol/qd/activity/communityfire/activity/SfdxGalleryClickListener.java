package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

/** Second button of the photo popup: picks a picture from the gallery (request 2). */
class SfdxGalleryClickListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxGalleryClickListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
