/*
 * Closes the picture-choice popup and, if external storage is mounted, starts the camera with its
 * output set to the activity's upload image Uri. The result comes back under request code 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class WeibaoCameraClickListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoCameraClickListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.picChoosePopup.dismiss();
        String sdStatus = Environment.getExternalStorageState();
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Intent itenttn = new Intent("android.media.action.IMAGE_CAPTURE");
            itenttn.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // This flag lets the camera app read the Uri passed in the intent.
            itenttn.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(itenttn, 3);
        } else {
            // Without mounted storage, only a toast is shown and no camera is started.
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
