/*
 * Closes pickPopup and launches the system camera to capture a photo into the activity's upload
 * URI. If external storage is not mounted, it only shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoListener3 implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    TakePhotoListener3(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPopup.dismiss();

        // The camera path is taken only when the storage state is exactly MEDIA_MOUNTED; a
        // read-only mount also takes the toast path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // With EXTRA_OUTPUT set, the camera app writes the full image to this URI and the
            // result intent normally carries no image data, so the photo has to be read from the
            // URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            // Lets the camera app use the target URI. The photo comes back through FLAG_PHOTO.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, RegisterNopersonDanweiActivity.FLAG_PHOTO);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
