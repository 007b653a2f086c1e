package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

/**
 * Album button of the photo popup: picks a picture from the gallery (request 2).
 */
class CameraChooseListener implements View.OnClickListener {
    final SuiShouPaiActivity activity;

    CameraChooseListener(SuiShouPaiActivity activity) {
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
