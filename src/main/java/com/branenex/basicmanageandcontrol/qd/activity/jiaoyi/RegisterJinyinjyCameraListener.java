/*
 * Camera option of the picture popup. It closes the popup, then starts the system camera when
 * external storage is available, or shows a long toast when it is not.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class RegisterJinyinjyCameraListener implements View.OnClickListener
{

    RegisterJinyinjyCameraListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.picSelectPopup.dismiss();
        // The string "mounted" is the value of Environment.MEDIA_MOUNTED.
        if(Environment.getExternalStorageState().equals("mounted"))
        {
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra is MediaStore.EXTRA_OUTPUT, so the camera writes the full photo
            // to the activity's upload URI instead of returning a thumbnail.
            cameraIntent.putExtra("output", activity.getUploadImageUri());
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 is the code the activity's onActivityResult receives when the camera
            // returns.
            activity.startActivityForResult(cameraIntent, 3);
        } else
        {
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }

    final RegisterJinyinjyActivity activity;
}
