/*
 * Handles the take-photo button. It closes the activity's photoPopup, and if external storage is
 * mounted it starts the system camera so the picture is written to the URI from getUploadImageUri;
 * otherwise it shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * "拍照" 按钮点击.
 */
class ClxxTakePhotoListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ClxxTakePhotoListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first, so it closes even when the camera cannot be started.
        activity.photoPopup.dismiss();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // The read-permission flag lets the camera app access the URI it is given as output.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The result comes back to the activity's onActivityResult with request code 3.
            activity.startActivityForResult(captureIntent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
