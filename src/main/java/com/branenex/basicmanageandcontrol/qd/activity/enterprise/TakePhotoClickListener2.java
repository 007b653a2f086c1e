/*
 * Camera button of the hospital photo dialog. It closes picPopup and then, if external storage is
 * mounted, starts the system camera for a result with request code 3, sending the output to the
 * activity's upload URI. If no storage is mounted it shows a long toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

// Photo dialog: camera button
class TakePhotoClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    TakePhotoClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.picPopup.dismiss();
        // The storage check compares against MEDIA_MOUNTED, so a read-only or missing card falls
        // through to the toast.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 marks the camera return when it reaches onActivityResult.
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
