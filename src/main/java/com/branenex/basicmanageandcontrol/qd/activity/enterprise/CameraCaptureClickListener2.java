/*
 * Handles the camera choice in picScPopup: it closes the popup, then, when external storage is
 * mounted, starts the system camera to write its photo to the activity's upload URI; otherwise it
 * shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener2 implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    CameraCaptureClickListener2(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picScPopup.dismiss();
        // The camera starts only when the storage state equals MEDIA_MOUNTED exactly; read-only or
        // removed storage goes to the toast branch.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {// 判断sdcard是否存在
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.getUploadImageUri());
            // Lets the camera app read the output URI; the result comes back to onActivityResult
            // with request code 3.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
