/*
 * Starts the system camera when the view is clicked, so the photo is written to the URI that
 * DetaileJiayouzActivity supplies. The capture only starts when external storage is mounted, and
 * the result returns to the activity with request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 相机按钮点击监听
 */
class CameraClickListener implements View.OnClickListener {

    final DetaileJiayouzActivity activity;

    CameraClickListener(DetaileJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picture popup is closed before anything else, so it is already gone when the
        // no-SD-card toast shows.
        activity.picPopup.dismiss();
        // 判断当前有没有sdcard
        String status= Environment.getExternalStorageState();//判断是否有SD卡
        // Any state other than MEDIA_MOUNTED, including read-only media, falls through to the
        // toast and no camera is opened.
        if (status.equals(Environment.MEDIA_MOUNTED)) {//有SD卡

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定要保存到的路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // Grants the camera app read access to the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent,
                    3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
