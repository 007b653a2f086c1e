package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

/** Second choice of the photo-source popup: picks a photo from the gallery (request code 2). */
class SelectPicSecondListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    SelectPicSecondListener(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.activity.startActivityForResult(intent, 2);
    }
}
