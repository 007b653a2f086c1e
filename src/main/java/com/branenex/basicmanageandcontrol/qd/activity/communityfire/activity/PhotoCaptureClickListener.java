/*
 * Starts the camera for TrsyActivity. The click dismisses pickerPopup. With external storage
 * mounted, it sends an image-capture intent with request code 3 whose output is the activity's
 * upload URI. Without mounted storage it shows a long toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class PhotoCaptureClickListener implements OnClickListener {
    final TrsyActivity activity;

    PhotoCaptureClickListener(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickerPopup.dismiss();
        // Only the exact state "mounted" counts; read-only or removed storage goes to the toast.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.activity.getUploadImageUri());
            // The flag grants the camera app read permission on the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
