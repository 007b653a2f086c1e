/*
 * Closes the photo popup and starts the system camera, which writes the photo to the URI the
 * pigeon activity supplies; without mounted external storage it shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/** 相机拍摄点击监听器 */
class CameraCaptureListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    CameraCaptureListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.photoPopup.dismiss();
        // Only the mounted state passes; read-only or removed storage falls to the toast branch.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // 设置图片输出的具体位置
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.getUploadImageUri());
            // Adds the read-URI permission flag so the receiving camera app can access the URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 marks the capture result on return.
            this.activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
