package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/**
 * Second button of the photo popup: picks a picture from the gallery (request 2).
 */
class HotelAlbumClickListener implements View.OnClickListener {

    final RegisterHotelActivity activity;

    HotelAlbumClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
