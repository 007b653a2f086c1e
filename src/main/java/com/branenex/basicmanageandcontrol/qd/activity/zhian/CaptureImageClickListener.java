/*
 * Closes the activity's picture popup, then asks a camera app to take a photo if external storage
 * is mounted. If storage is not mounted, it shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CaptureImageClickListener implements View.OnClickListener {
    final DetaileShipinActivity activity;

    CaptureImageClickListener(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picPopup.dismiss();
        String status = Environment.getExternalStorageState();
        // The popup is already dismissed at this point, so either branch leaves it closed.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // With EXTRA_OUTPUT set, the camera writes the image to the activity's upload Uri, and
            // the activity is told under request code 3.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // Lets the camera app read the Uri it has been asked to write to.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
