/*
 * Handles a click that first closes the activity's popup window and then launches the device
 * camera. The camera saves its photo to the URI the activity supplies, and the reply returns to
 * the activity under request code 3. If external storage is not mounted, only a toast is shown.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CaptureImageListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    CaptureImageListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();

        String sdStatus = Environment.getExternalStorageState();
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            // With EXTRA_OUTPUT set, the camera writes the full image to this URI instead of
            // returning only a thumbnail in the result.
            i.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());

            i.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivityForResult(i, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
