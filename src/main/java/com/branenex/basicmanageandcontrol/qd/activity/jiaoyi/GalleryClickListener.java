package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

/** Second choice of the photo-source popup: picks a photo from the gallery (request code 2). */
class GalleryClickListener implements View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    GalleryClickListener(RegisterFeijiujinshujyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pickPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 2);
    }
}
