/*
 * Opens the device camera from the picture popup so that a photo is written to the URI the
 * registration screen supplies through getUploadImageUri. The popup is closed first. Capture only
 * starts when external storage reports mounted; otherwise a long toast appears and nothing is
 * launched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureListener implements View.OnClickListener {
    final RegisterYuleActivity yuleActivity;

    CameraCaptureListener(RegisterYuleActivity activity) {
        yuleActivity = activity;
    }

    @Override
    public void onClick(View v) {

        yuleActivity.picPopup.dismiss();
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent(
                    "android.media.action.IMAGE_CAPTURE");
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    yuleActivity.getUploadImageUri());
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 is the code the activity's onActivityResult receives once the camera
            // app returns.
            yuleActivity.startActivityForResult(getImageByCamera, 3);
        } else {
            Toast.makeText(yuleActivity.context, "nosdcard",
                    Toast.LENGTH_LONG).show();
        }
    }
}
