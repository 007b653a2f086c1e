/*
 * Click handler for RegisterSqxfzActivity that closes selectImagePopup and starts the system
 * camera. The photo is written to the URI from getUploadImageUri and handled under request code 3.
 * If no external storage is mounted, it shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class RegisterSqxfzCameraListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzCameraListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectImagePopup.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED. In any other storage state the
        // camera is not started.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera saves the full photo to
            // the given URI instead of returning a thumbnail.
            i.putExtra("output", this.activity.getUploadImageUri());
            // The flag grants read access to the output URI. The photo returns under
            // request code 3.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(i, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
