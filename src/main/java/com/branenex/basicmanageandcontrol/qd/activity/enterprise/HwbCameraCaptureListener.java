package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class HwbCameraCaptureListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbCameraCaptureListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed first, so it is gone whichever branch follows.
        this.hwbActivity.picChoosePopup.dismiss();
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore extra key, so the camera writes the full image to this
            // Uri rather than returning a thumbnail.
            intent.putExtra("output", this.hwbActivity.getUploadImageUri());
            // The flag grants the receiving app read permission on the output Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.hwbActivity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.hwbActivity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
