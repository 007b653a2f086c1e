package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/**
 * Second button of the photo popup: picks a picture from the gallery (request 2).
 */
class RegisterJiudianGalleryListener implements View.OnClickListener {

    final RegisterJiudianActivity activity;

    RegisterJiudianGalleryListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picChoosePopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
