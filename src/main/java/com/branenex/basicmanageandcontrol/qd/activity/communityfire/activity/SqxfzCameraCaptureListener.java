/*
 * Lets the user take a photo for SqxfzActivity. It closes the image popup and, when external
 * storage is mounted, starts the camera app with its output set to activity.getUploadImageUri()
 * under request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 相机取图
 */
class SqxfzCameraCaptureListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzCameraCaptureListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imagePopup.dismiss();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            // Without mounted storage no camera is started, and only a long toast is shown.
            Toast.makeText(activity.context, "nosdcard",
                    Toast.LENGTH_LONG).show();
        }
    }
}
