package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

/** Second button of the photo popup: picks a picture from the gallery (request 2). */
class GcjzGalleryClickListener implements View.OnClickListener {
    final GcjzActivity activity;

    GcjzGalleryClickListener(GcjzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
