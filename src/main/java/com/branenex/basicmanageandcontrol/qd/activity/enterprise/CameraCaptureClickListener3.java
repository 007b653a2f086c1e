/*
 * Handles the camera option of the photo popup. It closes the popup, then either starts an
 * image-capture activity that saves into the activity's upload URI or, when external storage is
 * not mounted, shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener3 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    CameraCaptureClickListener3(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.photoPopup.dismiss();
        // "mounted" is the Environment.MEDIA_MOUNTED state. Any other state, such as removed or
        // read-only, skips the camera and shows the toast.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra tells the camera app to write the full-size picture to this URI
            // instead of returning only a thumbnail.
            intent.putExtra("output", this.activity.getUploadImageUri());
            // Request code 3 identifies this
            // capture in onActivityResult.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
