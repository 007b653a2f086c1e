/*
 * Closes picPopup when its view is tapped. If external storage is mounted, it starts the system
 * camera with an output URI from the activity and request code 3. Otherwise it only shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraClickListener3 implements View.OnClickListener {
    final DetaileYulecsActivity activity;

    CameraClickListener3(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraClickListener3.this.activity.picPopup.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state, such as removed or
        // shared, takes the toast path.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is MediaStore.EXTRA_OUTPUT. The flag grants read access to that URI.
            intent.putExtra("output", CameraClickListener3.this.activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Because an output URI was given, the camera writes the full image to that URI
            // instead of returning it inside the result Intent.
            CameraClickListener3.this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(CameraClickListener3.this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
