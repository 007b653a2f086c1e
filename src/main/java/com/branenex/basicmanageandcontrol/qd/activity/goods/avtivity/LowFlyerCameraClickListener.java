/*
 * Dismisses the photo popup, then starts the system camera so the picture is written to the
 * activity's upload URI, with request code 3. If external storage is not mounted, it only shows a
 * "nosdcard" toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class LowFlyerCameraClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity registerLowFlyerActivity;

    LowFlyerCameraClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.registerLowFlyerActivity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first, so it closes on both branches.
        registerLowFlyerActivity.photoPopup.dismiss();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to this URI instead of returning
            // a thumbnail in the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    registerLowFlyerActivity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The capture result comes back to the activity's onActivityResult with request code
            // 3.
            registerLowFlyerActivity.startActivityForResult(intent,
                    3);
        } else {
            Toast.makeText(registerLowFlyerActivity.context, "nosdcard",
                    Toast.LENGTH_LONG).show();
        }
    }
}
