/*
 * Starts the camera for CbxxActivity. The click closes photoPopup first. If external storage is
 * mounted, it launches an image-capture intent with request code 3 that writes to the activity's
 * upload URI. Otherwise it shows a long toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class CbxxPhotoClickListener implements OnClickListener {
    final CbxxActivity cbxxActivity;

    CbxxPhotoClickListener(CbxxActivity cbxxActivity) {
        this.cbxxActivity = cbxxActivity;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the storage check, so it closes whether or not the camera
        // can be started.
        this.cbxxActivity.photoPopup.dismiss();

        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.cbxxActivity.getUploadImageUri());
            // The flag grants the camera app read permission on the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.cbxxActivity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.cbxxActivity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
