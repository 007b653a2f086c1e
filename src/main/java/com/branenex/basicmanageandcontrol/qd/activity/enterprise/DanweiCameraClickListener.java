package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class DanweiCameraClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiCameraClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.picSavepopup.dismiss();
        // Without mounted external storage, no capture starts. The popup has already been
        // dismissed at this point.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(activity.context, "nosdcard",
                    Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera app write the full photo to this URI. Read permission is
        // granted on it, and the result returns under TAKE_PICTURE.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                activity.getUploadImageUri());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, RegisterDmxDanweiActivity.TAKE_PICTURE);
    }
}
