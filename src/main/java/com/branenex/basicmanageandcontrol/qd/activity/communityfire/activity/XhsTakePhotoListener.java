package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

/**
 * Camera button on the photo chooser. The chooser always closes first; the camera starts only when
 * external storage is mounted, otherwise a toast appears.
 */
class XhsTakePhotoListener implements View.OnClickListener {
    final XhsActivity activity;

    XhsTakePhotoListener(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.photoPopup.dismiss();
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent_photo = new Intent("android.media.action.IMAGE_CAPTURE");
            intent_photo.putExtra("output", this.activity.getUploadImageUri());
            // The flag grants the camera app read access to the output URI. The photo comes back
            // through onActivityResult with request code 3.
            intent_photo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivityForResult(intent_photo, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
