/*
 * Dismisses picDialog and launches the system camera only when external storage is mounted.
 * Otherwise it shows a "nosdcard" toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoListener4 implements View.OnClickListener {
  final RegisterShipinActivity activity;

  TakePhotoListener4(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.picDialog.dismiss();
    if (Environment.getExternalStorageState().equals(
        android.os.Environment.MEDIA_MOUNTED)) {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // With EXTRA_OUTPUT set, the camera writes the full image to getUploadImageUri(). Request
      // code 3 lets onActivityResult pick the file up from there, and the read grant lets the
      // camera app reach the URI.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivityForResult(intent, 3);
    } else {
      Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
  }
}
