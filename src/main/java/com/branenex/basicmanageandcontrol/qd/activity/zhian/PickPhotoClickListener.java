package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

/** Album choice of the photo-source popup: picks a photo from the gallery (request code 2). */
class PickPhotoClickListener implements View.OnClickListener {
    final DetaileHospitalActivity activity;

    PickPhotoClickListener(DetaileHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.picPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 2);
    }
}
