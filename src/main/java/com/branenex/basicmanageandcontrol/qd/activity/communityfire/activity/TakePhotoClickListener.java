/*
 * Starts the system camera to capture a photo into the URI the activity supplies, or shows a toast
 * when external storage is not mounted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener
    implements android.view.View.OnClickListener
{

    final ZqmqjcryActivity activity;

    TakePhotoClickListener(ZqmqjcryActivity zqmqjcryActivity)
    {
        activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view)
    {
        // The photo popup is dismissed on both branches, before the storage check.
        activity.photoPopup.dismiss();
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state, read-only
        // included, takes the toast branch.
        if (Environment.getExternalStorageState().equals("mounted"))
        {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" key is MediaStore.EXTRA_OUTPUT, which tells the camera app where to
            // write the full-size image.
            intent.putExtra("output", activity.getUploadImageUri());
            // The flag grants the camera app read access to the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 marks this capture when the result returns to the activity.
            activity.startActivityForResult(intent, 3);
            return;
        } else
        {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
            return;
        }
    }
}
