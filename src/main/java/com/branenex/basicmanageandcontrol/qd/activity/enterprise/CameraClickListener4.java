/*
 * Camera option of the image-source popup. It closes selectPopup, then asks a camera app to take a
 * photo when external storage is mounted, and shows a toast when it is not.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraClickListener4 implements View.OnClickListener {
    final RegisterQitaActivity activity;

    CameraClickListener4(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectPopup.dismiss();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent photoCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera save the full image at the activity's upload URI. The
            // read-grant flag lets the receiving app use that URI, and the result arrives under
            // request code 3.
            photoCapture.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            photoCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(photoCapture, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
