/*
 * Handles a tap on the camera choice of the activity's picture popup: the popup is closed, then a
 * camera capture into the activity's upload URI is started when external storage is mounted, and a
 * toast is shown otherwise.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraClickListener4 implements View.OnClickListener {

    CameraClickListener4(final DetailJdwlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picPopup.dismiss();
        if (Environment.getExternalStorageState().equals("mounted"))
        {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", activity.getUploadImageUri());
            // Grants the receiving camera app read access to URIs the intent carries.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else
        {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }

    final DetailJdwlyActivity activity;

}
