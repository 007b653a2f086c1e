/*
 * Closes the activity's picker popup and, when external storage is mounted, launches the camera to
 * save a photo at getUploadImageUri(); otherwise it shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class YcmxxCameraListener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxCameraListener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pickerPopup.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, including
        // read-only, takes the toast branch.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore.EXTRA_OUTPUT key, so the full image is written to that
            // URI, and request code 3 marks the reply.
            intent.putExtra("output", this.activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
