/*
 * Starts the system camera from the bound screen so the photo is written to the activity's upload
 * URI, after closing the picture popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 拍照点击事件
 */
class CameraClickListener3 implements View.OnClickListener {

    final RegisterYzcActivity activity;

    CameraClickListener3(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the storage check, so it closes whether or not the camera
        // opens.
        activity.picPopup.dismiss();

        String state = Environment.getExternalStorageState();
        // The camera starts only when external storage is mounted. Any other state shows a toast,
        // and no capture starts.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The captured result returns to the activity under request code 3.
            activity.startActivityForResult(getImageByCamera, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }

}
