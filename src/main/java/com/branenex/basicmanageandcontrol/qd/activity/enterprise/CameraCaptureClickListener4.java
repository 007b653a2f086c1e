/*
 * On click, closes the picture-source popup. If external storage is mounted, it launches the
 * system camera to write its photo to the URI that the club activity supplies; otherwise it shows
 * a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener4 implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    CameraCaptureClickListener4(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The popup is dismissed first, so it closes on both branches, including the no-storage
        // one.
        activity.picScPopup.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, such as removed or
        // shared, falls through to the toast.
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is MediaStore.EXTRA_OUTPUT, and the flag grants read access to that URI. The
            // result returns under request code 3.
            intent.putExtra("output", activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 3);
            return;
        }
        // The toast shows the raw string "nosdcard" using the activity's context.
        Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
