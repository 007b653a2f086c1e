/*
 * Closes the picture option dialog and starts the camera, asking it to write the photo to the
 * activity's upload URI. When external storage is not mounted, it shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 拍照照片的监听事件
 */
class TakePhotoClickListener implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;

    TakePhotoClickListener(RegisterRentalHouseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.picOptionDialog.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    this.activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 tags the camera result. The photo is written to getUploadImageUri
            // rather than returned inside the result intent.
            this.activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
