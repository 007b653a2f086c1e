/*
 * Take-photo option of the picture popup. It closes the popup and, when external storage is
 * mounted, launches the camera with the activity's upload URI as output and request code 3.
 * Otherwise it shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class GzdjdjxxTakePhotoClickListener implements View.OnClickListener{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxTakePhotoClickListener(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onClick(View view) {
        activity.picSelectPopup.dismiss();
        String status = Environment.getExternalStorageState();
        // The storage check runs before getUploadImageUri, so that method is not called when
        // storage is not mounted.
        if(status.equals(Environment.MEDIA_MOUNTED)){
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUploadImageUri());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The result returns to the activity's onActivityResult with request code 3.
            activity.startActivityForResult(intent, 3);
        }else{
            Toast.makeText(activity.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }
}
