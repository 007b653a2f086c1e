package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

/** Second choice of the photo-source popup: picks a photo from the gallery (request code 2). */
class CancelSavePicListener implements View.OnClickListener {
    final RegisterYinshuajyActivity activity;

    CancelSavePicListener(RegisterYinshuajyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.picSelectPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 2);
    }
}
