/*
 * Closes the picker popup and, when external storage is mounted, starts the camera app to write a
 * photo to the activity's upload image URI.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener implements View.OnClickListener {
    CameraCaptureClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;

    @Override
    public void onClick(View v) {
        activity.pickPopup.dismiss();
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT,activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 marks the reply in onActivityResult. The photo goes to the
            // EXTRA_OUTPUT URI rather than into the result intent.
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
