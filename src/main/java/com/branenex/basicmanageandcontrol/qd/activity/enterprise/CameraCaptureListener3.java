/*
 * Closes the picture dialog, then, if external storage reports "mounted", launches the system
 * camera to write a photo to the activity's upload URI under request code 3; otherwise it only
 * shows a "nosdcard" toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraCaptureListener3 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    CameraCaptureListener3(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes on both paths, even when no camera is
        // launched.
        this.activity.picDialog.dismiss();
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The photo is written to getUploadImageUri(). The flag
            // lets the camera app use that URI.
            intent.putExtra("output", this.activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(intent, 3);
            // Returning here skips the toast, so it appears only when storage is not mounted.
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
