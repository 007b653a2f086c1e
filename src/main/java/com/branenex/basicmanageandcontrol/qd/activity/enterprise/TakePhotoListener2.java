/*
 * Dismisses picDeletePopup on RegisterHlwyycsActivity and, when external storage is mounted,
 * launches the system camera for a result under request code 3, telling it to write the photo to
 * getUploadImageUri.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoListener2 implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    TakePhotoListener2(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        hlwyycsActivity.picDeletePopup.dismiss();
        String sdStatus = Environment.getExternalStorageState();
        // Any other storage state shows a long toast, and no camera starts.
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    hlwyycsActivity.getUploadImageUri());
            // Grants the camera app read permission on the output URI along with EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            hlwyycsActivity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(hlwyycsActivity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
