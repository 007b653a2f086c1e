/*
 * Closes photoPopup and, when external storage is mounted, starts the system camera for a result.
 * The camera writes its image to the Uri from getUploadImageUri.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

// 点击拍照按钮时触发的方法
class RegisterJdwlyTakePhotoListener implements View.OnClickListener {
    private final RegisterJdwlyActivity activity;

    RegisterJdwlyTakePhotoListener(RegisterJdwlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPopup.dismiss();
        // 判断是否挂载了SD卡
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            Intent cameraintent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera saves the full image to that Uri instead of
            // returning a thumbnail in the result.
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.getUploadImageUri());
            cameraintent
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 identifies the camera reply. Without mounted storage the camera is
            // not started and only the toast below is shown.
            activity.startActivityForResult(cameraintent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
