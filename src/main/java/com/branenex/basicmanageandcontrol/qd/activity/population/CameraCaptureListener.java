/*
 * Handles a click by closing the photo popup and, if external storage is mounted, launching the
 * system camera with the activity's upload URI as the place to write the picture. The result comes
 * back with request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    CameraCaptureListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPopup.dismiss();
        // Without mounted storage, the camera intent is never sent and the user sees "nosdcard".
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
        // Passes read permission on the output URI to the camera app that handles the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 3);
    }
}
