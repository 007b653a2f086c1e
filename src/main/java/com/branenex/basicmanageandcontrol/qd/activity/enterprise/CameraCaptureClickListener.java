/*
 * Handles the camera choice in the picture popup of a RegisterYuangongActivity. It closes the
 * popup first. If external storage is mounted, it starts the system camera with the activity's
 * upload URI as the photo output, under request code 3. Otherwise it shows a long toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener implements View.OnClickListener {
    final RegisterYuangongActivity activity;
    CameraCaptureClickListener(RegisterYuangongActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // 摄像头拍照
        activity.picSelectPopup.dismiss();
        // The state must equal MEDIA_MOUNTED exactly, so read-only or removed storage goes to the
        // toast branch.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断存储卡是否可以用，可用进行存储
            // 激活相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 存储照片文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard",
                    Toast.LENGTH_LONG).show();
        }
    }
}
