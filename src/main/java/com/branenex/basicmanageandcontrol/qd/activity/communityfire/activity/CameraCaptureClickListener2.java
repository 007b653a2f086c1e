/*
 * Closes XfzddwActivity's image popup, then launches the system camera if external storage is
 * mounted. The camera writes its photo to the URI from getUploadImageUri(), and the result returns
 * under request code 3; without mounted storage only a toast appears.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener2 implements android.view.View.OnClickListener {

    final XfzddwActivity activity;

    CameraCaptureClickListener2(XfzddwActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The popup is dismissed before the storage check, so it closes on both branches.
        activity.imagePopup.dismiss();
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {

            /**
             * 指定开启系统相机的Action
             */
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 lets the activity's result callback tell this capture apart from
            // other child activities.
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
