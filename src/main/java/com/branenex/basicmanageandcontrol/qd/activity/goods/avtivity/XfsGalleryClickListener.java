package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

/** Second button of the photo popup: picks a picture from the gallery (request 2). */
class XfsGalleryClickListener implements View.OnClickListener {
    final RegisterXfsActivity activity;

    XfsGalleryClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RegisterXfsActivity.SELECT_PICTURE);
    }
}
