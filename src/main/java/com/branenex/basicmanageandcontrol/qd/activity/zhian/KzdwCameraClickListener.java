/*
 * Closes the camera popup and, when external storage is mounted, starts the system camera to write
 * its picture to the activity's upload URI; otherwise it shows a "nosdcard" toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class KzdwCameraClickListener implements View.OnClickListener{
    final private DetaileKzdwActivity activity;
    KzdwCameraClickListener(DetaileKzdwActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.camerapop.dismiss();
        String state = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED, including read-only mounting, takes the toast
        // branch.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					activity.getUploadImageUri());
			// The flag grants the camera app read access to the output URI it receives.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The activity gets request code 3 back together with the camera result.
            activity.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
