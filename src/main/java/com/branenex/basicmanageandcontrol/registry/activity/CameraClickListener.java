/*
 * Click handler that closes the pick popup. If external storage is mounted, it launches the system
 * camera, which writes its photo to the activity's upload URI; otherwise it shows a toast.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraClickListener implements View.OnClickListener {
    final SuiShouPaiActivity suiShouPaiActivity;

    CameraClickListener(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.suiShouPaiActivity.pickPopup.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state, such as removed or
        // shared, falls through to the toast and no camera is launched.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.suiShouPaiActivity.getUploadImageUri());
            // The result comes back with request code
            // 3.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.suiShouPaiActivity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.suiShouPaiActivity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
