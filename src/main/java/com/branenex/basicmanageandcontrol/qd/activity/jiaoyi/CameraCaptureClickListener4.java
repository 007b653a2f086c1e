/*
 * Camera-capture button of the upload popup: it closes the popup, then either warns that no
 * storage is mounted or asks a camera app to write a photo to the activity's upload URI.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener4 implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	CameraCaptureClickListener4(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
        activity.uploadPopup.dismiss();
        // Comparing with "mounted" checks for the mounted storage state; without it no capture
        // starts, and request code 3 below lets the activity tell this result apart.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", activity.getUploadImageUri());
            // The flag lets the camera app access the
            // output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        }
	}
}
