/*
 * Closes selectPopup of RegisterDiandangjyActivity. When external storage is mounted, it starts
 * the system camera with the activity's upload URI as the output target. Otherwise it shows a long
 * "nosdcard" toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraCaptureListener implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    CameraCaptureListener(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectPopup.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so capture needs readable and
        // writable external storage.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.activity.getUploadImageUri());
            // The flag grants read access to the output URI; the result arrives
            // under request code 3.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
