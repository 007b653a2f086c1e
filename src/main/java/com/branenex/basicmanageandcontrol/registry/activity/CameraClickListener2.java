/*
 * Closes the choice popup and, when external storage is mounted, starts the camera so the photo is
 * saved at the activity's upload image URI. Otherwise it shows a toast.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

// 拍照按钮点击监听器
class CameraClickListener2 implements View.OnClickListener {
    final FacealignmentActivity activity;

    CameraClickListener2(FacealignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.choosePopup.dismiss();
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Read permission on the output URI is granted to the app that handles the capture
            // intent. Request code 3 lets the activity recognise this result when it comes back.
            this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
