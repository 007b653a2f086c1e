/*
 * Handles a tap on the camera choice in the activity's image popup. It closes the popup, then
 * starts the system camera under request code 3 if external storage is mounted, so the photo is
 * written to the activity's upload URI. If storage is not mounted, it shows a long toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener2 implements View.OnClickListener {
    final RegisterDogActivity activity;

    CameraCaptureClickListener2(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the storage check, so it closes on both branches.
        activity.imagePopup.dismiss();
        // 确认是否存在SD卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 拍照获取的图片存放路径
            Intent intentFromCapture = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.getUploadImageUri());
            intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intentFromCapture, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard",
                    Toast.LENGTH_LONG).show();
        }
    }
}
