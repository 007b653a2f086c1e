/*
 * Starts the system camera from the picture-choice popup, and closes the popup first in both
 * branches. With external storage mounted, the photo is written to the URI from getUploadImageUri
 * and the result returns with request code 3. Otherwise a long "nosdcard" toast is shown and no
 * camera starts.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class RegisterJiudianCameraListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianCameraListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.picChoosePopup.dismiss();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 下面这句指定调用相机拍照后的照片存储的路径
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // Gives the camera app read access to the output URI it was handed.
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(takePhotoIntent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
