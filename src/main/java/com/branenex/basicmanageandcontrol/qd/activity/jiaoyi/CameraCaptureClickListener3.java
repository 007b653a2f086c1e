/*
 * Handles the photo button of the picture chooser. It closes the chooser, then starts the system
 * camera for request code 3 when external storage is mounted, with the image written to the
 * activity's upload URI; otherwise it shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 拍照按钮监听器
 */
class CameraCaptureClickListener3 implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;

    CameraCaptureClickListener3(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picChoosePopup.dismiss();
        String state = Environment.getExternalStorageState();
        // Any storage state other than mounted, including mounted read-only, takes the toast
        // branch.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to this URI, and the
            // read-permission flag lets the camera app open it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard",
                    Toast.LENGTH_LONG).show();
        }
    }
}
