package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

/** Second button of the photo popup: picks a picture from the gallery (request 2). */
class SqxfzGalleryClickListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzGalleryClickListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imagePopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
