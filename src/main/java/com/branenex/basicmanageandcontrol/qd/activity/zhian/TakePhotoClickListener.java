/*
 * Closes the photo popup and, if external storage is mounted, starts the camera capture intent
 * with request code 3. Otherwise it shows a long nosdcard toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener implements View.OnClickListener {

    final DetaileXiaoyuanActivity activity;

    TakePhotoClickListener(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoPopup.dismiss();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT asks the camera app to write the full image to the URI from
            // getUploadImageUri rather than return only a small bitmap in the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加此标志以授予读取权限

            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
