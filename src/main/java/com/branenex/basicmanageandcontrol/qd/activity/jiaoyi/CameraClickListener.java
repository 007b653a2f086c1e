/*
 * Starts the device camera so a photo can be taken for the registration activity. The image is
 * written to the URI that the activity supplies, and the result comes back through the activity's
 * result callback.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraClickListener implements View.OnClickListener {

    final Register2shoujyActivity activity;

    CameraClickListener(Register2shoujyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // dismiss掉选择界面
        activity.picSelectPopup.dismiss();
        // The capture starts only when external storage reports MEDIA_MOUNTED. In any other state
        // a long toast is shown and no camera is opened.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The picture-source popup is already closed at this point. The output URI is fetched
            // from the activity on each click.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 is the value the activity's result handler receives for this capture.
            activity.startActivityForResult(intent,
                    3);

        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
