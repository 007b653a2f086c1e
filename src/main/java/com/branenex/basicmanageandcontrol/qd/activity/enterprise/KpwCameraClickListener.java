package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class KpwCameraClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwCameraClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        kpwActivity.picChoosePopup.dismiss();
        // "mounted" is Environment.MEDIA_MOUNTED. Without external storage, only a long toast
        // appears.
        if(Environment.getExternalStorageState().equals("mounted"))
        {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image to this
            // URI.
            intent.putExtra("output", kpwActivity.getUploadImageUri());
            // The flag lets the camera app reach the URI.
            // The result uses request code 3.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            kpwActivity.startActivityForResult(intent, 3);
        } else
        {
            Toast.makeText(kpwActivity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
