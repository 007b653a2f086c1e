/*
 * Closes the photo popup of RegisterXfsActivity. When external storage is mounted, it starts the
 * camera with its output pointed at the activity's upload image URI, under request TAKE_PICTURE.
 * Otherwise a toast is shown instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener3 implements View.OnClickListener {
    final RegisterXfsActivity activity;

    CameraCaptureClickListener3(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        // Capture starts only when the storage state equals MEDIA_MOUNTED; any other state,
        // read-only mounting included, falls through to the toast.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, RegisterXfsActivity.TAKE_PICTURE);
        } else {
            Toast.makeText(activity.context, "nosdcard",
                    Toast.LENGTH_LONG).show();
        }
    }
}
