/*
 * Dismisses the activity's image popup, then starts the system camera when external storage is
 * mounted, or shows a "nosdcard" toast when it is not.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class LedCameraClickListener implements View.OnClickListener {
    final RegisterLedActivity activity;

    LedCameraClickListener(RegisterLedActivity registerLedActivity) {
        this.activity = registerLedActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.imagePopup.dismiss();
        String uidSelf = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so any other storage state, such as
        // removed or read-only, falls through to the toast.
        if (uidSelf.equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra is MediaStore.EXTRA_OUTPUT, so the camera writes the full image
            // to this URI. The flag grants the camera app read access to the URI.
            intent.putExtra("output", this.activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The result arrives in the activity's onActivityResult under request code 3.
            this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
