/*
 * Closes the picture popup and, when external storage is mounted, starts the system camera to
 * write its photo to the activity's upload URI, with the reply coming back under request code 3;
 * otherwise it shows a long toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraClickListener2 implements View.OnClickListener {
    final DetaileTezhongActivity activity;

    CameraClickListener2(DetaileTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the storage check, so it closes in both branches.
        activity.picPopup.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so any other state, read-only
        // included, takes the toast branch.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.getUploadImageUri()); // 指定图片输出地址
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
            activity.startActivityForResult(intent, 3); // 启动拍照应用
        } else {
            Toast.makeText(activity.context,
                    "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
