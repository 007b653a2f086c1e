/*
 * Closes the photo popup, then asks the system camera to save a picture to the activity's upload
 * URI. If external storage is not mounted, it shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureListener implements View.OnClickListener {
  final DetaileBafwActivity activity;
  CameraCaptureListener(DetaileBafwActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // The popup is dismissed first on every click, even when no camera is started.
    activity.photoPopup.dismiss();
    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // With EXTRA_OUTPUT set, the camera writes the full image to this URI rather than returning
      // only a thumbnail in the result data.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivityForResult(intent, 3);
    }else{
      Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
  }
}
