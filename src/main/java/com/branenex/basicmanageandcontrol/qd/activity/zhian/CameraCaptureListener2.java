package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureListener2 implements View.OnClickListener {
    final DetaileweixianActivity activity;

    CameraCaptureListener2(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picture menu is closed before the camera opens or the toast appears.
        activity.picPopup.dismiss();
        // 用户点击了从照相机获取
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 激活相机
            Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the picture to the URI from getUploadImageUri(), and the read grant covers
            // that URI. Request code 3 marks the result.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 开启照相机
            activity
                    .startActivityForResult(captureIntent, 3);
        } else {
            // Without mounted external storage no capture starts; only a toast is shown.
            Toast.makeText(activity.context,
                    "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }

    }

}
