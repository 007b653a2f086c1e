/*
 * Starts the system camera so that the captured image is written to the Uri the SfdxActivity
 * supplies. The result comes back to that activity under request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

/**
 * This class is used to take a photo for the user to upload.
 */
class CameraClickListener implements View.OnClickListener {
    final SfdxActivity activity;
    CameraClickListener(SfdxActivity activitesfdxActivity) {
        this.activity = activitesfdxActivity;
    }

    @Override
    public void onClick(View v) {
        // The picture-choice popup is closed first, whether or not the camera can start.
        activity.picPopup.dismiss();
        String status = Environment.getExternalStorageState();
        // The capture is launched only when external storage is mounted; otherwise a long toast
        // reports it.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent,3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
