/*
 * Handles a tap on the photo option of the member registration screen. It closes picScPopup and,
 * if external storage is mounted, starts the system camera with the activity's upload image URI as
 * the output and request code 3. Otherwise it shows a long toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener implements View.OnClickListener {

    TakePhotoClickListener(RegisterMemberActivity activity) {
        activity1 = activity;
    }

    @Override
    public void onClick(View v) {
        activity1.picScPopup.dismiss();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity1.getUploadImageUri());
            // With EXTRA_OUTPUT set, the camera writes the full image to that URI instead of
            // returning it in the result intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity1.startActivityForResult(intent, 3);
        } else {
            Toast.makeText(activity1.context, "nosdcard", Toast.LENGTH_LONG).show();
        }
    }

    final RegisterMemberActivity activity1;
}
