package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

/**
 * Album button of the photo popup: picks a picture from the gallery (request 2).
 */
class PickFromAlbumClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    PickFromAlbumClickListener(RegisterActivity activity) {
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
