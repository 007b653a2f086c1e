package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener implements android.view.View.OnClickListener {

    final RegisterActivity activity;

    TakePhotoClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.picPopup.dismiss();
        // The camera writes its output to external storage, so nothing is launched unless that
        // storage is mounted.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra plus the read-URI grant let the camera app save to the
            // upload URI. The result returns with request code 3.
            intent.putExtra("output", activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
            return;
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
            return;
        }
    }
}
