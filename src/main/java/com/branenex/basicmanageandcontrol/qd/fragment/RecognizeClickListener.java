package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

/**
 * Album button of the photo popup: picks a picture from the gallery (request 2).
 */
class RecognizeClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    RecognizeClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.photoPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 2);
    }
}
