/*
 * Starts the system camera from TccActivity's photo picker and tells it to write the picture to
 * the activity's upload URI. The outcome comes back to the activity under request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class TccCameraClickListener implements OnClickListener {
    final TccActivity      activity;
    
    TccCameraClickListener(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 调用系统摄像机拍照
     */
    @Override
    public void onClick(View v) {
        // The picker popup is closed first, so it is gone whether or not the camera starts.
        this.activity.pickPopup.dismiss();
        // 跳转调用摄像头
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(intent, 3);
        }
        else {
            // When external storage is not mounted, the camera is never started and only a toast
            // appears.
            Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
