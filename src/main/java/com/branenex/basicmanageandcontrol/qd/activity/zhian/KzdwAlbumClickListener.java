package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

/** Album choice of the photo-source popup: picks a photo from the gallery (request code 2). */
class KzdwAlbumClickListener implements View.OnClickListener {
    final DetaileKzdwActivity activity;

    KzdwAlbumClickListener(DetaileKzdwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.camerapop.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 2);
    }
}
