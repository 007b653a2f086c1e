package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/**
 * Second button of the photo popup: picks a picture from the gallery (request 2).
 */
class PicSaveCancelListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    PicSaveCancelListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picSavepopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RegisterDmxDanweiActivity.CHOOSE_PICTURE);
    }
}
