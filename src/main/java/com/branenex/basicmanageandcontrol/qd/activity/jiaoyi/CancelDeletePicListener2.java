package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

/** Second choice of the photo-source popup: picks a photo from the gallery (request code 2). */
class CancelDeletePicListener2 implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    CancelDeletePicListener2(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pickDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 2);
    }
}
