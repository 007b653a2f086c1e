package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

/**
 * Closes the photo chooser and opens the gallery; the picture returns under request code 2.
 */
class PickFromGalleryListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    PickFromGalleryListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picChoosePopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
