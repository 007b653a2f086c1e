package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    CameraCaptureClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        activity.pickPopup.dismiss();
        // "mounted" is Environment.MEDIA_MOUNTED. Without it, a long toast is shown
        // and the camera is not started.
        if(Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes to this URI. The flag grants
            // read permission on it. The result comes back under request code 3.
            intent.putExtra("output", activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
