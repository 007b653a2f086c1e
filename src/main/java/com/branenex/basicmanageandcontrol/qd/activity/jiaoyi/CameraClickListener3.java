package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraClickListener3 implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    CameraClickListener3(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.pickDialog.dismiss();
        // "mounted" is Environment.MEDIA_MOUNTED. Without external storage a toast is shown and
        // the camera does not open.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is MediaStore.EXTRA_OUTPUT, so the photo goes to the upload URI. The flag
            // gives the camera read access to that URI.
            intent.putExtra("output", this.activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
