/*
 * Handles the photo option. It closes the photo popup, then launches the system camera with
 * request code 3 if external storage is mounted, and shows a toast if it is not.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraClickListener2 implements View.OnClickListener {
    final RegisterXiuxianfuwuActivity activity;

    CameraClickListener2(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPopup.dismiss();
        // getExternalStorageState returns "mounted" (MEDIA_MOUNTED) when storage is usable. Any
        // other state goes to the toast.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera app write the full-size image to this URI instead of
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // Lets the camera app read the URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
