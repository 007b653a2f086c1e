/*
 * Starts the system camera from the picture-source popup of RegisterJdcxsActivity and has it write
 * the photo to the URI from getUploadImageUri.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CaptureImageClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    CaptureImageClickListener(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the storage check, so it is gone on both branches.
        activity.picSelectPopup.dismiss();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // Lets the camera app read the output URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The photo is picked up in onActivityResult under request code 3.
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
