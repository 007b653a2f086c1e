/*
 * Closes the picture popup and starts the camera app to take a photo into a URI supplied by the
 * activity, or shows a toast if external storage is not mounted.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

/**
 * 准备拍照
 */
class CameraCaptureClickListener implements View.OnClickListener {
    final WsxxActivity activity;

    CameraCaptureClickListener(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onClick(View view) {
        activity.picPopup.dismiss();
        String storageState = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so the camera is only started when
        // shared storage can be written.
        if (storageState.equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full image to
            // this URI, and the result returns with request code 3.
            intent.putExtra("output", activity.getUploadImageUri());
            // The flag lets the camera app use the output
            // URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
