package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

/**
 * Closes the photo chooser and opens the gallery; the picture returns under request code 2.
 */
class PickPhotoClickListener implements View.OnClickListener {
    final RegisterRentalHouseActivity activity;

    PickPhotoClickListener(RegisterRentalHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picOptionDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
