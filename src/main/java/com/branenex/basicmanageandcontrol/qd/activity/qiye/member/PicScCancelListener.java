package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;

/**
 * Second button of the photo popup: picks a picture from the gallery (request 2).
 */
class PicScCancelListener implements View.OnClickListener {
    final RegisterMemberActivity activity;

    PicScCancelListener(RegisterMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picScPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
