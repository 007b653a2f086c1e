/*
 * Camera option of picSelectPopup: closes the popup and, if external storage is mounted, launches
 * the system image-capture intent with its result under request code 3; otherwise it shows a long
 * nosdcard toast and starts nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

    class TakePhotoClickListener3 implements View.OnClickListener {
    final RegisterTzsActivity activity;

    TakePhotoClickListener3(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picSelectPopup.dismiss();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)

                ) {
            Intent intent = new Intent(

                    MediaStore.ACTION_IMAGE_CAPTURE);

            // EXTRA_OUTPUT makes the camera write the full image to the Uri from getUploadImageUri
            // instead of returning only a thumbnail in the result data.
            intent.putExtra(

                    MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
